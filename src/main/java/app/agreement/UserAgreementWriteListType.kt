/*
 * Lets JsonResponseDeserializer parse a JSON array into an ArrayList of UserAgreementWriteDto. The
 * nested TypeToken subclass keeps the generic element type at runtime.
 */
package app.agreement

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class UserAgreementWriteListType : JsonResponseDeserializer<ArrayList<UserAgreementWriteDto>>() {
    class UserAgreementWriteListToken : TypeToken<ArrayList<UserAgreementWriteDto>>()

    override fun getType(): Type = UserAgreementWriteListToken().type
}
