/*
 * Wraps a list of Long, Int, Long triples under the JSON key list. Gson writes each triple with
 * first, second and third keys.
 */
package app.backup.model2

import com.google.gson.annotations.SerializedName

class TimedValueList(@SerializedName("list") val list: List<Triple<Long, Int, Long>> = emptyList())
