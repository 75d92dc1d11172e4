/*
 * Parses additional-info JSON in two passes. The first pass reads only the type field. When that
 * matches the YU kind, the same JSON is parsed again as the detailed YU model. Syntax errors are
 * reported and become null.
 */
package app.ui.content.info

import app.log2.CrashReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.reflect.KClass

object AdditionalInfoParser {

    private val gson = Gson()

    /**
     * Only JsonSyntaxException is caught; the raw JSON is logged before the wrapped exception.
     */
    private fun parseJson(json: String, clazz: KClass<out AdditionalInfo>): AdditionalInfo? =
        try {
            gson.fromJson(json, clazz.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logMessage(json)
            CrashReporter.logException(JsonSyntaxException("Failed to parse additional info", e))
            null
        }

    fun parseAdditionalInfo(json: String): AdditionalInfo? {
        val infoType = parseJson(json, AdditionalInfoType::class) as? AdditionalInfoType?
        return if (infoType?.type == AdditionalInfoType.Kind.YU.type) {
            parseJson(json, AdditionalInfoYu::class)
        } else infoType
    }

    fun parseAdditionalInfoType(json: String): AdditionalInfoType? =
        parseJson(json, AdditionalInfoType::class) as? AdditionalInfoType?
}
