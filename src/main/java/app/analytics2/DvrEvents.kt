/*
 * Event-name constants prefixed "dvr_", mostly in open/close and start/stop pairs, each within
 * Analytics' 40-character idEvent size.
 */
package app.analytics2

object DvrEvents {
    const val MAIN_OPEN = "dvr_main_open"
    const val MAIN_CLOSE = "dvr_main_close"

    const val MAP_OPEN = "dvr_map_open"
    const val MAP_CLOSE = "dvr_map_close"

    const val START_RECORD = "dvr_start_record"
    const val STOP_RECORD = "dvr_stop_record"

    const val MENU_RECORDS = "dvr_menu_records"
}
