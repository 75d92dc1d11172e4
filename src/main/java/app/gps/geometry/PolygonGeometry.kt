package app.gps.geometry

import app.gps.model.Polygon2
import app.permission.PolygonContainment

/**
 * True when the point lies inside this polygon.
 */
fun Polygon2.containsCoordinates(latitude: Double, longitude: Double): Boolean =
    PolygonContainment.containsCoordinates(this, latitude, longitude)
