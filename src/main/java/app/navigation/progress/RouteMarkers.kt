/*
 * Holds a list of RouteMarker items in the property named clouds.
 */
package app.navigation.progress

class RouteMarkers(val clouds: List<RouteMarker>)
