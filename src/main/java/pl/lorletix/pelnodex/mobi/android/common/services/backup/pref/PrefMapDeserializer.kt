/*
 * Turns a JSON object of flat values into an insertion-ordered map, keeping booleans, strings and
 * numbers, with each number becoming an Int when it fits and a Double otherwise.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.pref

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.LinkedHashMap
import kotlin.text.toDoubleOrNull

class PrefMapDeserializer : JsonDeserializer<Map<String, Any>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val entries = json.asJsonObject.entrySet()
        for ((key, element) in entries) {
            // Every value must be a JSON primitive; for an object, array or null, Gson throws
            // here.
            val value: Any? = element.asJsonPrimitive.let {
                when {
                    it.isBoolean -> it.asBoolean
                    it.isString -> it.asString
                    it.isNumber -> it.asString.parse()
                    else -> null
                }
            }
            value?.let {
                map.put(key, it)
            }
        }
        return map
    }

    /**
     * For example, "7" gives Int 7, while "3000000000" and "2.5" give the Doubles 3.0E9 and 2.5.
     */
    private fun String.parse(): Number? = toIntOrNull() ?: this.toDoubleOrNull()
}
