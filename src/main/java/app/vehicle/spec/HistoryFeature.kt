/*
 * Lists vehicle-history features, each with a code and a label resource used for display.
 */
package app.vehicle.spec

import pl.lorletix.libraries.network.R

/**
 * Codes start at 1 and there is no NONE entry.
 */
enum class HistoryFeature(val value: Int, val text: Int) {

    NEVER_CRASHED(1, R.string.never_crashed),
    TRUCK_HOMOLOGATION(2, R.string.truck_homologation),
    FIRST_OWNER(3, R.string.first_owner),
    SERVICED_AT_ASO(4, R.string.serviced_at_aso),
    TUNING(5, R.string.tuning),
    REGISTERED_IN_POLAND(6, R.string.registered_in_poland);

    companion object {
        /**
         * A code such as 0 or 7 throws NullPointerException.
         */
        fun findByValue(value: Int) = values().find { it.value == value }!!
    }
}
