/*
 * Serializable value for one area point of interest on a route, including its type and icon.
 */
package app.network.response

import app.route.model.PoiType
import java.io.Serializable

data class NaviAreaPoisOnRoute(
    val distanceOnRoute: Float,
    val title: String,
    val subtitle: String,
    val type: PoiType,
    val onOverview: Boolean = false,
    val iconUrl: String
) : Serializable
