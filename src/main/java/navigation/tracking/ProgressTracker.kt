/*
 * Publishes a window of current-step points around the last index received through onIndexChanged,
 * and rebuilds it on every progress update. The window holds up to windowSize points before
 * position and up to windowSize from position onward.
 */
package navigation.tracking

import app.geo.util.GeoCalculator
import app.navi.ProgressListener
import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress

class ProgressTracker : IndexListener, ProgressListener {

    fun interface WindowListener {
        fun onWindowChanged(points: List<GeoPoint>)
    }

    val windowSize = 10
    var position = 0
    var listener: WindowListener? = null

    override fun onIndexChanged(index: Int) {
        position = index
    }

    override fun onProgress(progress: RouteProgress, location: TrackedLocation) {
        val points = ArrayList<GeoPoint>()
        points.addAll(progress.currentStepPoints)
        val window = ArrayList<GeoPoint>()
        // With two or fewer points the listener is not called.
        if(points.size <= 2) {
            return
        }
        var prevIndex = 0
        if(position >= windowSize) {
            prevIndex = position - windowSize
        }
        // Example: 40 points, position 15: back part 5..14, front part 15..24, 20 points. At or
        // past the end, only the back part up to the second-to-last point is kept.
        if(position >= points.size) {
            window.addAll(points.subList(prevIndex,points.size - 1))
        } else {
            window.addAll(points.subList(prevIndex,position))
        }

        val startPoint = points[prevIndex]

        val distance = GeoCalculator.distanceFromLocation(location, startPoint)
        var endIndex = position + windowSize
        // When the location is more than 1000 from the window start, the front part runs up to the
        // second-to-last point.
        if (distance > 1000) {
            endIndex = points.size - 1
        }
        if (endIndex > points.size) {
            endIndex = points.size
        }
        if(position < points.size -1) {
            window.addAll(points.subList(position, endIndex))
        }
        listener?.onWindowChanged(window)
    }
}
