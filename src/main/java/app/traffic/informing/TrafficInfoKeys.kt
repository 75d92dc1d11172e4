/*
 * Declares file-private Bundle keys matching the strings TrafficInfoView uses.
 */
package app.traffic.informing

private const val EXTRA_TRAFFIC_VISIBLE = "extra_traffic_visible"
private const val EXTRA_TRAFFIC_ITEM = "extra_traffic_item"
