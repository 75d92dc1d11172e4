/*
 * Converts a flat JSON object into a map of preference values, keeping only booleans, strings and
 * numbers. Each entry is read in turn: JSON nulls are dropped, numbers are re-read from their text
 * through parseNumber, and any value that ends up null is left out, so the map never holds nulls.
 */
package pl.lorletix.libraries.preferences

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class PrefMapDeserializer : JsonDeserializer<Map<String, Any>> {

    // Prefers a Long and falls back to a Double; null when the text is neither
    private fun parseNumber(input: String): Number? {
        return input.toLongOrNull() ?: input.toDoubleOrNull()
    }

    @kotlin.jvm.Throws(JsonParseException::class)
    override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
    ): Map<String, Any> {
        val mutableMap: MutableMap<String, Any> = mutableMapOf()
        // The root element must be a JSON object, because asJsonObject throws otherwise.
        for ((key, value) in json.asJsonObject.entrySet()) {
            val obj: Any? = if (value.isJsonNull) {
                continue
            } else {
                // A nested object or array makes asJsonPrimitive throw, so only flat values can be
                // read.
                val primitive = value.asJsonPrimitive
                if (primitive.isBoolean) {
                    primitive.asBoolean
                } else if (primitive.isString) {
                    primitive.asString
                } else if (primitive.isNumber) {
                    // For example, 42 becomes a Long 42 and 1.5 becomes a Double 1.5.
                    parseNumber(primitive.asString)
                } else {
                    continue
                }
            }
            if (obj != null) {
                mutableMap[key] = obj
            } else {
                continue
            }
        }
        return mutableMap
    }
}
