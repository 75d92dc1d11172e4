/*
 * Holds one widget data entry; id, background colour and counter are optional.
 */
package app.dashboard.messages

data class DashboardMainWidgetData(val iconType: Int, val title: String, val text: String, val priority: Int, val id: String?, val backgroundColor: Int?, val counter: Int?)
