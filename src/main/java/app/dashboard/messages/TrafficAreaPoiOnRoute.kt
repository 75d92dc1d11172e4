/*
 * Carries one traffic area on a route, with its distance along the route, its labels, category and
 * delay, and an optional icon.
 */
package app.dashboard.messages

import java.io.Serializable

data class TrafficAreaPoiOnRoute(
        val distanceOnRoute: Float,
        val title: String,
        val subtitle: String,
        val ralleVikId: Long,
        val type: AreaPoiType,
        val delay: Int,
        val iconUrl: String?
): Serializable
