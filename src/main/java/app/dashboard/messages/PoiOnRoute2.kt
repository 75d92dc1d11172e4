/*
 * Serializable value describing a point of interest along a route: its distance on the route,
 * title, subtitle and type.
 */
package app.dashboard.messages

import java.io.Serializable

data class PoiOnRoute2(val distanceOnRoute: Float, val title: String, val subtitle: String, val type: RoutePointType) : Serializable {

    override fun toString(): String {
        return "PoiOnRoute(distanceOnRoute=$distanceOnRoute, title=$title, subtitle=$subtitle, type=$type)"
    }
}
