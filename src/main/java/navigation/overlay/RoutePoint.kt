package navigation.overlay

import app.navigation.point.GeoPoint

// Class to represent a route point with distance and time
class RoutePoint(
    val point: GeoPoint,
    val distance: Double,
    val time: Long
)
