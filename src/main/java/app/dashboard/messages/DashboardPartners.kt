/*
 * Holds one partner banner entry with its sort key and optional view and extras.
 */
package app.dashboard.messages

data class DashboardPartners(
        val name: String,
        val bannerUrl: String,
        val sort: Int,
        val appView: Int?,
        val extras: String?
)
