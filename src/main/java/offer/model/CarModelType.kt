/*
 * Gives the JSON response deserializer the full generic Type for CarModel responses.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CarModelType : JsonResponseDeserializer<CarModel>() {
    override fun getType(): Type =
        CarModelTypeToken().type

    /**
     * Subclassing TypeToken lets getType read the type argument at runtime.
     */
    private class CarModelTypeToken : TypeToken<CarModel>()

}
