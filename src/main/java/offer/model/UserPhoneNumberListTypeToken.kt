/*
 * Deserializes a JSON response into an ArrayList of UserPhoneNumber, using the type from
 * UserPhoneNumberListTypeCapture.
 */
package offer.model

import app.net.message.JsonResponseDeserializer

import java.lang.reflect.Type

class UserPhoneNumberListTypeToken : JsonResponseDeserializer<ArrayList<UserPhoneNumber>>() {
      override fun getType(): Type {
            return UserPhoneNumberListTypeCapture().type
      }
}
