/*
 * Turns a raw review string into a Review by reading it as JSON after normalizing the plaintext
 * key and doubled quotes. A RATING field decides the result on its own. Otherwise text and format
 * are read. Input that is not a JSON object, or that lacks plainText, becomes the text itself.
 */
package app.gps.model

import org.json.JSONException
import org.json.JSONObject
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf

fun parse(source: String): Review {
    val sourceWithValidKeys = source.replace("plaintext", "plainText")
    // Replaces two quotes plus the character after them with a single quote, unless that character
    // is a comma or closing brace.
    val sourceWithoutDoubleQuotes = sourceWithValidKeys.replace("\"\"[^,}]".toRegex(), "\"")
    var plainText = ""
    var format: String? = null
    var rating: Float? = null
    try {
        val jsonObject = JSONObject(sourceWithoutDoubleQuotes)
        try {
            // getInt throws when RATING is absent or not numeric, which falls through to the text
            // path. RATING 7 gives 3.5 stars before rounding, and a rounded result of 0 yields the
            // placeholder message.
            val numberOfStars = jsonObject.getInt("RATING") / 2.0f
            rating = numberOfStars.roundToNearestHalf()
            if (rating == 0f) {
                return Review("Brak opinii - Bądź pierwszy!", null)
            } else {
                // a rating is present: blank text together with the rating
                return Review("   ", null, rating)
            }
        } catch (exa: JSONException) {
            // rating doesn't exist
        }
        try {
            val jsonPT = jsonObject.getString("plainText")
            if (!jsonPT.isNullOrEmpty())
                plainText = jsonPT
        } catch (e: JSONException) {
            // With no plainText key, the whole cleaned source stands in as the text.
            if (sourceWithoutDoubleQuotes?.isEmpty() == false) {
                plainText = sourceWithoutDoubleQuotes
            }
        }
        try {
            format = jsonObject.getJSONObject("format").toString()
            if (format.isEmpty())
                format = null
        } catch (e: JSONException) {
            // format not found
        }
    } catch (e: JSONException) {
        if (sourceWithoutDoubleQuotes?.isEmpty() == false) {
            plainText = sourceWithoutDoubleQuotes
        }
    }
    // rating is always null here, because any parsed rating has already returned above.
    return Review(plainText, format, rating)
}

/**
 * The same parse, for callers that name it through ReviewParser.
 */
object ReviewParser {
    /**
     * The qualified name targets the top-level function. An unqualified parse here would call this
     * method itself.
     */
    fun parse(source: String): Review = app.gps.model.parse(source)
}
