/*
 * Tells JsonResponseDeserializer to decode a response into an ArrayList of Picture. The TypeToken
 * subclass keeps the element type available at runtime.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PictureListTypeProvider : JsonResponseDeserializer<ArrayList<Picture>>() {

    override fun getType() : Type {
        return PictureListTypeToken().type
    }

    class PictureListTypeToken : TypeToken<ArrayList<Picture>>()
}
