/*
 * Lets the response deserializer read a JSON body as one TempPicture through its reflective type.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class TempPictureType : JsonResponseDeserializer<TempPicture>() {
    override fun getType(): Type {
        return object : TypeToken<TempPicture>() {

        }.type
    }

}
