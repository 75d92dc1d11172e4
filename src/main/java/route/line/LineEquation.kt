/*
 * Models the line through two coordinates by a slope and intercept fixed at construction, then
 * snaps locations onto it, measures distance to its segment and solves it for either axis.
 */
package route.line

import com.mapbox.geojson.Point
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates

class LineEquation(val firstPoint: Coordinates, val secondPoint: Coordinates) {

    /**
     * Copies each GeoJSON Point's latitude and longitude into Coordinates and delegates to the
     * primary constructor, so init runs for both constructors.
     */
    constructor(firstPoint: Point, secondPoint: Point) : this(
        Coordinates(firstPoint.latitude(), firstPoint.longitude()),
        Coordinates(secondPoint.latitude(), secondPoint.longitude())
    )

    var slope = 0.0
        private set
    var intercept = 0.0
        private set

    /**
     * Must stay below the slope and intercept declarations, because initializers run in source
     * order and an earlier init would have its values reset to 0.0.
     */
    init {
        computeCoefficients()
    }

    private fun computeCoefficients() {
        val coeff = RouteGeometry.lineCoefficients(firstPoint, secondPoint)
        slope = coeff[0]
        intercept = coeff[1]
    }

    fun snapToLine(location: ILocation): ILocation {
        val loc = location.copy()
        // Check if the line is vertical - coefficients are zero
        if (slope == 0.0 && intercept == 0.0) {
            loc.longitude = firstPoint.longitude
        } else if (slope == 0.0) { // line is horizontal (lat = const)
            loc.latitude = firstPoint.latitude
        } else {
            // Every nonzero slope takes the perpendicular point; because the vertical test runs
            // first, a slope of 0.0 with an intercept of 0.0 never reaches the horizontal branch.
            val pp = RouteGeometry.perpendicularLocation(slope, intercept, location)
            loc.latitude = pp.latitude
            loc.longitude = pp.longitude
        }
        return loc
    }
    fun distanceTo(currentLocation: Coordinates?): Double {
        return RouteGeometry.distanceToSegmentCoords(firstPoint,secondPoint, currentLocation)
    }


    /**
     * Inverse of yFromX: with a slope of 2 and an intercept of 1, yFromX(3) gives 7 and xFromY(7)
     * gives 3.
     */
    fun xFromY(y: Double): Double {
        return (y - intercept) / slope
    }

    fun yFromX(x: Double): Double {
        return slope * x + intercept
    }

}
