/*
 * Serializable value for one traffic item on a route. Unlike the other fields, location is mutable
 * and may stay null.
 */
package app.network.response

import pl.lorletix.libraries.network.model.Coordinates
import java.io.Serializable

data class NaviRalleVikOnRoute(
    val distanceOnRoute: Float,
    val title: String,
    val subtitle: String,
    val ralleVikId: Long,
    val type: RalleVikType,
    val delay: Int,
    val onOverview: Boolean = false,
    val iconUrl: String?,
    var location: Coordinates? = null
) : Serializable
