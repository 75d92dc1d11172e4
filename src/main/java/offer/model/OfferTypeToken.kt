/*
 * Gives the deserializer the Offer type through a TypeToken subclass for Gson.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OfferTypeToken : JsonResponseDeserializer<Offer>() {
    override fun getType(): Type = OfferToken().type
    class OfferToken : TypeToken<Offer>()
}
