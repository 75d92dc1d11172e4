/*
 * Names relative future day ranges, each with a string resource for its label. findDayRangeResId
 * checks the constants in declaration order and takes the first match, so their order matters.
 */
package app.trafficinfo

import androidx.annotation.StringRes
import pl.lorletix.features.dashboard_trafficinfo.R

enum class DayRange(@StringRes val resStringId: Int) {
    TOMORROW(R.string.tomorrow),
    DAY_AFTER_TOMORROW(R.string.day_after_tomorrow),
    IN3DAYS(R.string.in_3_days),
    IN4DAYS(R.string.in_4_days),
    IN5DAYS(R.string.in_5_days),
    IN6DAYS(R.string.in_6_days),
    NEXT_WEEK(R.string.next_week),
    IN_NEXT_WEEK(R.string.in_next_week),
    IN2WEEKS(R.string.in_2_weeks),
    IN3WEEKS(R.string.in_3_weeks),
    IN_MONTH(R.string.in_month),
    IN_OVER_MONTH(R.string.in_over_month)
}
