/*
 * Gives the response deserializer the generic type ArrayList<FiltersModel>, so a JSON array parses
 * into FiltersModel objects.
 */
package offer.model

import app.net.message.JsonResponseDeserializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FiltersModelListType : JsonResponseDeserializer<ArrayList<FiltersModel>>(){
    override fun getType(): Type = object : TypeToken<ArrayList<FiltersModel>>() {}.type
}
