/*
 * Gives the deserializer the generic Gson type needed to parse a UserOffersCountModel response.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class UserOffersCountType : JsonResponseDeserializer<UserOffersCountModel>() {
    override fun getType(): Type = object : TypeToken<UserOffersCountModel>() {}.type
}
