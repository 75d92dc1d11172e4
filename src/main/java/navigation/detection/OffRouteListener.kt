/*
 * Callback contract through which each new tracked location is delivered.
 */
package navigation.detection

import app.navigation.point.TrackedLocation

interface OffRouteListener {
    fun onLocationUpdate(newLocation: TrackedLocation)
}
