/*
 * Adapts a RouteManeuver to Point2 by mapping its exit, bearings, type and modifier values onto
 * the interface's integer slots, read on each access.
 */
package route.adapter

import app.navigation.model.Point2
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.route.model.RouteManeuver

class ManeuverAdapter(val maneuver: RouteManeuver) : Point2 {

    override val speedHint: Int
        get() = maneuver.typeValue


    /**
     * Builds the point straight from the coordinates instead of calling toLocation.
     */
    override val location: GeoPoint
        get() = SimpleGeoPoint(maneuver.coordinates.latitude, maneuver.coordinates.longitude)

    override val startIndex: Int
        get() = maneuver.exit

    override val endIndex: Int
        get() = maneuver.bearingAfter

    override val count: Int
        get() = maneuver.modifierValue

    override val total: Int
        get() = maneuver.bearingBefore
}
