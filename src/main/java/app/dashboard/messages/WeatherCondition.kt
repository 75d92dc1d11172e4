/*
 * Maps numeric weather ids from the server onto named conditions. fromId scans the values in order
 * and falls back to UNKNOWN, so id 1 or any other unlisted id gives UNKNOWN.
 */
package app.dashboard.messages

enum class WeatherCondition(val id: Int) {
    UNKNOWN(-1),
    THUNDERSTORM(0),
    LIGHT_RAIN(2),
    RAIN(3),
    RAIN_AND_SNOW(4),
    SHOWERS(5),
    SNOWING(6),
    FOG(7),
    CLEAR_DAY(8),
    FEW_CLOUDS_DAY(9),
    SCATTERED_CLOUDS(10),
    BROKEN_CLOUDS_DAY(11),
    OVERCAST(12),
    CLEAR_NIGHT(13),
    FEW_CLOUDS_NIGHT(14),
    BROKEN_CLOUDS_NIGHT(15);

    companion object {
        fun fromId(value: Int) = values().firstOrNull { it.id == value } ?: UNKNOWN
    }
}
