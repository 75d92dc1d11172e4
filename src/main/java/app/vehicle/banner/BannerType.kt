/*
 * Names the kinds of banner by the integer codes they carry.
 */
package app.vehicle.banner

enum class BannerType(val value: Int) {
    BASIC_BANNER(0),
    DASHBOARD_EXTERNAL_BANNER(1),
    DASHBOARD_INTERNAL_BANNER(2),
    DASHBOARD_INTERNAL_ACCESSORIES_BANNER(3);

    companion object {
        const val TAG = "VehicleHistoryType"
        /**
         * Unknown codes, such as 7 or -1, fall back to BASIC_BANNER instead of failing.
         */
        fun fromValue(value: Int): BannerType {
            return values().firstOrNull { it.value == value }
                ?: BASIC_BANNER
        }
    }
}
