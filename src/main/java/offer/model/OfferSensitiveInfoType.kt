/*
 * Tells the JsonResponseDeserializer base to parse responses into OfferSensitiveInfo, building the
 * Type from a TypeToken subclass.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OfferSensitiveInfoType : JsonResponseDeserializer<OfferSensitiveInfo>() {


	class OfferSensitiveInfoTypeToken : TypeToken<OfferSensitiveInfo>()

	override fun getType(): Type = OfferSensitiveInfoTypeToken().type
}
