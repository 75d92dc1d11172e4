/*
 * Arrow polyline event; equality ignores the later-set startPoint and intersections.
 */
package navigation.arrow

import app.navigation.point.GeoPoint
import app.navigation.route.RoutePoint

data class NaviArrowEvent(val points: List<GeoPoint>) {
    var startPoint: GeoPoint? = null
    var intersections: List<RoutePoint>? = null
}
