/*
 * Gives the response deserializer the generic type ArrayList<Brand>, so a JSON array parses into a
 * list of Brand objects.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import pl.lorletix.features.jalmevio.model.Brand
import java.lang.reflect.Type

class BrandListType : JsonResponseDeserializer<ArrayList<Brand>>() {
    override fun getType(): Type = object : TypeToken<ArrayList<Brand>>() {}.type
}
