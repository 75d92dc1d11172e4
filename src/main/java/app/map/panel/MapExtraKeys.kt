/*
 * Declares string keys for extras about visibility. Because they are private, only this file can
 * use them.
 */
package app.map.panel

private const val EXTRA_NEW_BUTTONS_VISIBLE = "extra_new_buttons_visible"
private const val EXTRA_UNDERCOVER_VISIBLE = "extra_undercover_visible"
private const val EXTRA_DANGERS_VISIBLE = "extra_dangers_visible"
private const val EXTRA_TRAFFIC_POI_TO_SHOW = "extra_traffic_poi_to_show"
