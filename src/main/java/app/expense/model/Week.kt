/*
 * Finds the Monday-to-Sunday week that a timestamp falls in. The week is keyed by that Monday at
 * cleared time and labeled with a dotted date range.
 */
package app.expense.model

import app.device.DateFormats
import pl.lorletix.libraries.utils.kotlin.clearTime
import pl.lorletix.libraries.utils.kotlin.toCalendar
import java.util.Calendar

data class Week(val date: Long, val weekString: String) {

    companion object {

        // Builds the Monday-to-Sunday week containing the given date
        fun forDate(date: Long): Week {
            val calendar = date.toCalendar().clearTime()
            // With Monday as the first day, Sunday stays inside the same week. For a Wednesday
            // date, the next set moves back to Monday and the later one moves forward to Sunday,
            // not to the Sunday before.
            calendar.firstDayOfWeek = Calendar.MONDAY
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

            val firstWeek = calendar.timeInMillis
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            val secondWeek = calendar.timeInMillis

            // Gives "<Monday>-<Sunday>", with both dates formatted by dotDateFormat.
            val weekString = listOf(firstWeek, secondWeek).joinToString("-", transform = WeekDateFormatter)

            return Week(firstWeek, weekString)
        }

        private object WeekDateFormatter : Function1<Long, CharSequence> {
            override fun invoke(date: Long): CharSequence {
                return DateFormats.dotDateFormat.format(date)
            }
        }
    }

}
