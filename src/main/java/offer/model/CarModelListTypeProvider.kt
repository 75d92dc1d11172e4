/*
 * Tells JsonResponseDeserializer to decode a response into an ArrayList of CarModel. The TypeToken
 * subclass keeps the generic element type available at runtime.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class CarModelListTypeProvider : JsonResponseDeserializer<ArrayList<CarModel>>() {

    override fun getType() : Type {
        return CarModelListTypeToken().type
    }

    class CarModelListTypeToken : TypeToken<ArrayList<CarModel>>()
}
