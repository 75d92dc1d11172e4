/*
 * Maps integer detail codes to levels, resolving any unlisted code, such as 0, to UNKNOWN.
 */
package app.poi.alerts

enum class DetailLevel(val value: Int) {

    UNKNOWN(-1),

    BASIC(1),

    REGIONAL(2),

    TECHNICAL_CONTROL_VIEW(100);

    companion object {
        fun fromValue(value: Int): DetailLevel = DetailLevel.values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
