/*
 * Fits the camera to a partial overview of the route: the current position plus the next maneuver
 * points. After start subscribes, each route progress event is posted to the handler and stored
 * there. requestOverview also posts to the handler, so storing progress and computing bounds run
 * on the handler's thread in post order. Until a progress event has been stored there is no route,
 * and requestOverview does nothing. The subscribed flag makes repeated start or stop calls have no
 * effect.
 */
package app.map.camera

import android.os.Handler
import app.events2.EventReceiver
import app.navi.state.RouteBounds
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.progress.RouteProgressHolder
import app.navigation.route.RouteProgress
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class PartialOverviewResolver(val cameraManager: CameraManager2) {

    /**
     * Created lazily, on the first start.
     */
    private val cameraController by lazy { EventReceiver(this) }
    private var route: RouteProgress? = null
    private var subscribed = false
    private val handler = Handler()

    // Bounds of the current position and the upcoming maneuvers, limited by the distance ahead
    private fun computeBounds(): LatLngBounds? {
        // Null until the first progress event has been applied.
        val route = route ?: return null

        val points = ArrayList<GeoPoint>()
        points.add(SimpleGeoPoint(route.location.latitude, route.location.longitude))

        // Only steps of the current leg are used, from the current step onward.
        val leg = route.route.legs[route.legIndex]
        var distance = 0.0
        for (i in route.stepIndex until leg.steps.size) {
            val step = leg.steps[i]
            val maneuver = step.maneuver
            distance += step.distance
            // Each step's length is added before this check. The step that pushes the sum past
            // 50000 is dropped once three points exist. With steps of 30000 and 30000 the sum
            // reaches 60000 at the second step, but only two points exist, so that maneuver is
            // still added; a third step would then stop the loop.
            if (distance > 50000 && points.size > 2)
                break
            points.add(maneuver.location)
        }

        return RouteBounds.fromPoints(points)
    }

    private fun onEvent(event: RouteProgressHolder) {
        handler.post { applyEvent(this, event) }
    }

    fun requestOverview() {
        handler.post { moveToBounds(this) }
    }

    fun start() {
        if (!subscribed) {
            cameraController.subscribeSuspendTo(RouteProgressHolder::class.java, false) {
                dispatchEvent(this, it)
            }
            subscribed = true
        }
    }

    fun stop() {
        if (subscribed) {
            cameraController.unsubscribeAll()
            // Drops queued progress and overview posts so nothing runs after stop.
            handler.removeCallbacksAndMessages(null)
            subscribed = false
        }
    }

    companion object {
        private const val MAX_OVERVIEW_DISTANCE = 50000

        private fun applyEvent(resolver: PartialOverviewResolver, it: RouteProgressHolder) {
            resolver.route = it.routeProgress
        }

        private fun dispatchEvent(resolver: PartialOverviewResolver, event: RouteProgressHolder) {
            resolver.onEvent(event)
        }

        private fun moveToBounds(resolver: PartialOverviewResolver) {
            val bounds = resolver.computeBounds()
            // No fit is made when there is no route yet.
            if (bounds != null)
                resolver.cameraManager.fitBounds(bounds)
        }
    }
}
