/*
 * Lets JsonResponseDeserializer parse a response into RegisteredModel, taking the target type from
 * a Gson TypeToken subclass.
 */
package app.login

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class RegisteredModelType : JsonResponseDeserializer<RegisteredModel>() {
    class RegisteredModelToken : TypeToken<RegisteredModel>()

    override fun getType(): Type = RegisteredModelToken().type
}
