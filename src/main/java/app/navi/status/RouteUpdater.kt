/*
 * Throttles route-update requests driven by location updates. Subclasses supply the request logic,
 * the sender and a list of wait times, and maybeUpdate calls onLocationUpdate only while active
 * and once the current wait has passed.
 */
package app.navi.status

import android.os.SystemClock
import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress
import app.network.downloader.RequestSender

abstract class RouteUpdater {

    private var lastUpdateTime = 0L
    private var routeId = 0L
    private var intervalIndex = 0
    var legIndex = 0
    private var active = false

    abstract val retryIntervals: LongArray

    /**
     * The index never passes the last slot, because advanceInterval stops there and every reset
     * path sets it back to 0.
     */
    private val currentInterval: Long get() = retryIntervals[intervalIndex]

    abstract fun createConfig(): RequestSender

    abstract fun onLocationUpdate(progress: RouteProgress, location: TrackedLocation)

    fun onStart() {}

    private fun advanceInterval() {
        if (intervalIndex < retryIntervals.size - 1) {
            intervalIndex++
        }
    }

    private fun reset() {
        createConfig().cancelAll()
        routeId = 0L
        intervalIndex = 0
        legIndex = 0
    }

    private fun resetInterval() {
        intervalIndex = 0
    }

    val isActive: Boolean get() = active

    fun clearLastUpdate() {
        lastUpdateTime = 0L
    }

    /**
     * A new route id restarts the interval list. The interval advances before the request is sent,
     * so entry 0 is the wait before the first request and the later entries govern the requests
     * that follow.
     */
    fun maybeUpdate(progress: RouteProgress, location: TrackedLocation) {
        val now = SystemClock.elapsedRealtime()
        if (routeId != progress.route.routeId) {
            resetInterval()
        }
        routeId = progress.route.routeId

        if (now - lastUpdateTime > currentInterval && active) {
            advanceInterval()
            lastUpdateTime = now
            legIndex = progress.legIndex
            onLocationUpdate(progress, location)
        }
    }

    fun setActive(value: Boolean) {
        if (value) {
            // Activating starts the clock now, so the first request waits a full interval;
            // deactivating cancels pending requests and clears the route state.
            lastUpdateTime = SystemClock.elapsedRealtime()
        } else {
            reset()
        }
        active = value
    }

    fun release() {
        createConfig().uninitialize()
    }
}
