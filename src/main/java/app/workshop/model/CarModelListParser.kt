/*
 * Follows the same parsing path as the brand list parser, but produces a list of Model from the
 * response body.
 */
package app.workshop.model

import java.lang.reflect.Type

import pl.lorletix.features.workshopappointment.model.Model

class CarModelListParser: JsonResponseParser<java.util.ArrayList<Model>>() {

    override val responseType: Type
        get() {
            return CarModelListTypeToken().type
        }

}
