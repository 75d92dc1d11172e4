/*
 * Maps stored integer ids to service icons, each with an optional drawable resource; NONE and
 * EMPTY have none.
 */
package app.dashboard2

import pl.lorletix.features.dashboard_service.R

enum class ServiceIcon(val id: Int, val icon: Int?) {

    NONE(0, null),
    EXCLAMATION(1, R.drawable.service_ic_exclamation),
    ENVELOPE(2, R.drawable.service_ic_envelope),
    INFO(3, R.drawable.service_ic_info),
    PLUS(4, R.drawable.service_ic_plus),
    EMPTY(5, null);

    companion object {

        /**
         * Any id matching no entry, such as 9, yields NONE.
         */
        fun fromId(value: Int): ServiceIcon {
            return values().firstOrNull { it.id == value } ?: NONE
        }
    }
}
