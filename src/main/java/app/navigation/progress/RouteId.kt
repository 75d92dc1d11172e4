/*
 * Wraps a Long route id in its own type, without data-class equality.
 */
package app.navigation.progress

class RouteId(val routeId: Long)
