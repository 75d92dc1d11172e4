/*
 * Tells the response deserializer to read a JSON body as a single SuggestedFilters object.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pl.lorletix.features.jalmevio.model.SuggestedFilters

class SuggestedFiltersType : JsonResponseDeserializer<SuggestedFilters>() {
    override fun getType(): Type {
        // The anonymous TypeToken subclass captures the full generic type that Gson needs at
        // runtime.
        return object : TypeToken<SuggestedFilters>() {

        }.type
    }
}
