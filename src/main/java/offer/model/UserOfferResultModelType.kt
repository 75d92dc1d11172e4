/*
 * Gives the response deserializer the Gson type UserOfferResultModel, so one JSON object parses
 * into that model.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class UserOfferResultModelType : JsonResponseDeserializer<UserOfferResultModel>() {

    override fun getType(): Type {
        return object : TypeToken<UserOfferResultModel>() {}.type
    }

}
