/*
 * Holds one RalleVik item along a route, with an optional icon URL and location. It is
 * Serializable.
 */
package app.dashboard.messages

import java.io.Serializable

data class RalleVikOnRoute(
    val distanceOnRoute: Float,
    val title: String,
    val subtitle: String,
    val ralleVikId: Long,
    val type: RalleVikType,
    val delay: Int,
    val iconUrl: String?,
    val location: Location2?
) : Serializable
