/*
 * Text label placed at a geo point and tied to a route id.
 */
package app.navigation.progress

import app.navigation.point.GeoPoint

class RouteMarker(val point: GeoPoint, val text: String, val routeId: Long)
