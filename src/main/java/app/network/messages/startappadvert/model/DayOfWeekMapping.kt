/*
 * Converts a wire weekday to the java.util.Calendar constant, which counts Sunday as 1, so the two
 * numberings differ; UNKNOWN_DAY_OF_WEEK gives null.
 */
package app.network.messages.startappadvert.model

import java.util.Calendar

fun DayOfWeek.toCalendarDay(): Int? {
    return when (this) {
        DayOfWeek.MONDAY -> Calendar.MONDAY
        DayOfWeek.TUESDAY -> Calendar.TUESDAY
        DayOfWeek.WEDNESDAY -> Calendar.WEDNESDAY
        DayOfWeek.THURSDAY -> Calendar.THURSDAY
        DayOfWeek.FRIDAY -> Calendar.FRIDAY
        DayOfWeek.SATURDAY -> Calendar.SATURDAY
        DayOfWeek.SUNDAY -> Calendar.SUNDAY
        else -> null
    }
}
