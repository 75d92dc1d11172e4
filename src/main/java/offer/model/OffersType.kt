/*
 * Supplies the runtime Type the JSON response deserializer needs to build Offers from a response.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OffersType : JsonResponseDeserializer<Offers>() {
    override fun getType(): Type =
        OffersTypeToken().type

    private class OffersTypeToken : TypeToken<Offers>()
}
