/*
 * Lets JsonResponseDeserializer parse a response into AgreementDto, taking the target type from a
 * Gson TypeToken subclass.
 */
package app.agreement

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class AgreementDtoType : JsonResponseDeserializer<AgreementDto>() {
    class AgreementDtoToken : TypeToken<AgreementDto>()

    override fun getType(): Type = AgreementDtoToken().type
}
