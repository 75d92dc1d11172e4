package route.adapter

import app.navigation.model.Point2
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.route.model.RouteManeuver

/**
 * Point2 getters return RouteManeuver fields as they are: speed hint is typeValue, start index
 * exit, end index bearingAfter, count modifierValue, total bearingBefore.
 */
class ManeuverAdapter(val maneuver: RouteManeuver) : Point2 {

    override fun getSpeedHint(): Int {
        return maneuver.typeValue
    }


    override fun getLocation(): GeoPoint {
        return SimpleGeoPoint(maneuver.coordinates.latitude, maneuver.coordinates.longitude)
    }

    override fun getStartIndex(): Int {
        return maneuver.exit
    }

    override fun getEndIndex(): Int {
        return maneuver.bearingAfter
    }

    override fun getCount(): Int {
       return maneuver.modifierValue
    }

    override fun getTotal(): Int {
        return maneuver.bearingBefore
    }
}
