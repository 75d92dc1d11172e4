/*
 * Catalogue of notice kinds, each fixing a numeric priority, a NoticeType, a NoticeAction and a
 * string resource id for its message.
 */
package dashboard.notice

import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * message holds an R.string resource id, not the text itself, so it must be resolved through
 * Android resources before display.
 */
enum class NoticeKind(val priority: Int, val type: NoticeType, val action: NoticeAction, val message: Int) {
    NO_NETWORK(1, NoticeType.ERROR, NoticeAction.CLOSE, R.string.dashboardpack_msg_no_network),
    NO_GPS(2, NoticeType.ERROR, NoticeAction.CLOSE, R.string.dashboardpack_msg_no_gps),
    BACKGROUND_LOCALIZATION(3, NoticeType.ERROR, NoticeAction.ACTION, R.string.dashboardpack_msg_no_background_localization),
    OVERLAYS(5, NoticeType.ERROR, NoticeAction.ACTION, R.string.dashboardpack_msg_overlays),
    BATTERY_OPTIMISATION(6, NoticeType.ERROR, NoticeAction.ACTION, R.string.dashboardpack_msg_batteryoptimisation),
    BLUETOOTH(7, NoticeType.ERROR, NoticeAction.ACTION, R.string.dashboardpack_msg_bluetooth),

    /**
     * Alert kinds are numbered from 101, apart from the error kinds that use 1 to 8.
     */
    BATTERY_LOW(101, NoticeType.ALERT, NoticeAction.CLOSE, R.string.dashboardpack_msg_batterylow),
    BATTERY_SAVE_MODE(102, NoticeType.ALERT, NoticeAction.ACTION, R.string.dashboardpack_msg_batterysavemode),

    /**
     * Priority 0 and type UNKNOWN, unlike every other entry.
     */
    SERVER_MESSAGE(0, NoticeType.UNKNOWN, NoticeAction.CLOSE, R.string.dashboardpack_msg_server),

    /**
     * Declared last, yet its priority 8 falls within the error range, so declaration order differs
     * from priority order.
     */
    WHATS_NEW_MESSAGE(8, NoticeType.ERROR, NoticeAction.ACTION, R.string.dashboardpack_msg_whats_new)
}
