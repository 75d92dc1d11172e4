/*
 * Tells the deserializer to parse an ArrayList of Offer; the TypeToken subclass keeps the element
 * type that erasure would drop.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OfferListType : JsonResponseDeserializer<ArrayList<Offer>>() {


	class OfferListTypeToken : TypeToken<ArrayList<Offer>>()

	override fun getType(): Type = OfferListTypeToken().type
}
