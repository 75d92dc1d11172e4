/*
 * Weekday as the server encodes it, with Monday as 1 through Sunday as 7, and 0 for unknown.
 */
package app.network.messages.startappadvert.model

enum class DayOfWeek(val value: Int) {
    UNKNOWN_DAY_OF_WEEK(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(7);

    override fun toString(): String {
        return "DayOfWeek(value=$value)"
    }

    companion object {
        fun fromValue(value: Int): DayOfWeek {
            // This is a linear search, and any code with no match, such as 9 or -1, falls back to
            // UNKNOWN_DAY_OF_WEEK instead of throwing.
            return DayOfWeek.values().firstOrNull { it.value == value } ?: UNKNOWN_DAY_OF_WEEK
        }
    }
}
