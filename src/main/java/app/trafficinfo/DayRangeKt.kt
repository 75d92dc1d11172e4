/*
 * Maps each DayRange to a Joda-Time interval of whole days counted from today's midnight, and
 * finds the label for a timestamp by testing the ranges in order. Joda intervals include their
 * start and exclude their end, so consecutive ranges meet without overlap.
 */
package app.trafficinfo

import org.joda.time.DateTime
import org.joda.time.Interval

fun DayRange.getDateInterval(): Interval {
    // Midnight in the default time zone, so ranges follow local calendar days and not 24-hour
    // spans from now.
    val today = DateTime.now().withTimeAtStartOfDay()
    return when (this) {
        DayRange.TOMORROW -> Interval(today.plusDays(1), today.plusDays(2))
        DayRange.DAY_AFTER_TOMORROW -> Interval(today.plusDays(2), today.plusDays(3))
        DayRange.IN3DAYS -> Interval(today.plusDays(3), today.plusDays(4))
        DayRange.IN4DAYS -> Interval(today.plusDays(4), today.plusDays(5))
        DayRange.IN5DAYS -> Interval(today.plusDays(5), today.plusDays(6))
        DayRange.IN6DAYS -> Interval(today.plusDays(6), today.plusDays(7))
        DayRange.NEXT_WEEK -> Interval(today.plusDays(7), today.plusDays(8))
        // Covers days 8 to 13. For example, a time 10 days ahead falls here and not in NEXT_WEEK,
        // which is only day 7.
        DayRange.IN_NEXT_WEEK -> Interval(today.plusDays(8), today.plusDays(14))
        DayRange.IN2WEEKS -> Interval(today.plusDays(14), today.plusDays(21))
        DayRange.IN3WEEKS -> Interval(today.plusDays(21), today.plusDays(28))
        DayRange.IN_MONTH -> Interval(today.plusDays(28), today.plusDays(35))
        // The open-ended range stops at 999 days, so later timestamps match nothing.
        DayRange.IN_OVER_MONTH -> Interval(today.plusDays(35), today.plusDays(999))
    }
}

fun findDayRangeResId(date: Long): Int {
    val datetime = DateTime(date)
    DayRange.values().forEach {
        if (it.getDateInterval().contains(datetime)) {
            return it.resStringId
        }
    }
    // No range matched: the timestamp is today, in the past, or 999 or more days ahead.
    return -1
}
