/*
 * Deserializes JSON responses into VehicleHistory2 using the type from CarHistoryTypeCapture.
 */
package offer.model

import app.net.message.JsonResponseDeserializer

import java.lang.reflect.Type

class CarHistoryTypeToken : JsonResponseDeserializer<VehicleHistory2>() {
      override fun getType(): Type {
            return CarHistoryTypeCapture().type
      }
}
