/*
 * Receives route progress with its location; NaviTracker implements it.
 */
package app.navi

import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress

interface ProgressListener {
    fun onProgress(progress: RouteProgress, currentLocation: TrackedLocation)
}
