/*
 * Describes one dashboard widget; data is a mutable list, so copies share it.
 */
package app.dashboard.messages

data class DashboardMainWidget(
    val id: String,
    val analyticsId: Int,
    val name: String,
    val iconUrl: String,
    val sort: Int,
    val data: MutableList<DashboardMainWidgetData>,
    val appView: Int?,
    val extras: String?
)
