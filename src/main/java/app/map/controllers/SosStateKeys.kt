/*
 * Bundle keys that SosHighwayController.saveState writes and restoreState reads back, one for each
 * saved field.
 */
package app.map.controllers

object SosStateKeys {
    const val SOS_BUTTON_VISIBLE_KEY = "extra_sos_button_visible"
    const val HIGHWAY_INFORM_KEY = "extra_highway_inform_status"
    const val LAST_INFORM_KEY = "extra_last_inform_status"
    const val SOS_HIGHWAY_INFORM_KEY = "extra_sos_highway_inform_status"
    const val SOS_INFORM_KEY = "extra_sos_inform_status"
}
