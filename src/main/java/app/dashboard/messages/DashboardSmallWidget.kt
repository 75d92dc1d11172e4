/*
 * Holds one small widget entry with its icon URL, sort key and optional view and extras.
 */
package app.dashboard.messages

data class DashboardSmallWidget(
        val name: String,
        val iconUrl: String,
        val sort: Int,
        val appView: Int?,
        val extras: String?
)
