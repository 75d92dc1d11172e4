/*
 * Supplies the Gson Type that JsonResponseDeserializer needs to decode a single Picture from a
 * response.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PictureTypeProvider : JsonResponseDeserializer<Picture>() {

    override fun getType() : Type {
        return PictureTypeToken().type
    }

    class PictureTypeToken : TypeToken<Picture>()
}
