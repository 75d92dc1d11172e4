/*
 * Deserializes a JSON response body into a list of Brand by giving JsonResponseParser the full
 * generic list type for Gson.
 */
package app.workshop.model

import java.lang.reflect.Type
import java.util.ArrayList

import pl.lorletix.features.workshopappointment.model.Brand

class CarBrandListParser: JsonResponseParser<ArrayList<Brand>>() {

    override val responseType: Type
        get() {
            return CarBrandListTypeToken().type
        }

}
