/*
 * Deserializes JSON responses into OfferWriteV4 using the type from OfferWriteV4TypeCapture.
 */
package offer.model

import app.net.message.JsonResponseDeserializer

import java.lang.reflect.Type

class OfferWriteV4TypeToken : JsonResponseDeserializer<OfferWriteV4>() {
      override fun getType(): Type {
            return OfferWriteV4TypeCapture().type
      }
}
