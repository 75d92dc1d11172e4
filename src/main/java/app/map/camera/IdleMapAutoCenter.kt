/*
 * Recenters the camera on a location fix once the camera has been left alone for more than 20
 * seconds. It does nothing while auto-centering is off or the camera manager's strategy is active.
 * onCameraChange restarts the idle clock, so every camera move must be reported for the timeout to
 * measure real idle time.
 */
package app.map.camera

import android.location.Location
import android.os.SystemClock
import app.log2.AppLogger
import app.time.seconds

class IdleMapAutoCenter(val cameraManager: CameraManager2) {
    /**
     * Starts at construction, so the first recenter can come no sooner than 20 seconds after this
     * object is built.
     */
    private var lastCameraChangeTime = SystemClock.elapsedRealtime()
    private val timeoutMillis = 20.seconds().milliseconds
    var autoCenterEnabled: Boolean = true

    fun disable() {
        autoCenterEnabled = false
    }

    fun enable() {
        autoCenterEnabled = true
    }

    fun onCameraChange() {
        AppLogger.logDebug("MapboxController - IdleMapAutoCenter - onCameraChange")
        lastCameraChangeTime = SystemClock.elapsedRealtime()
    }

    fun onLocationUpdate(location: Location) {
        val isFollowMode = cameraManager.isStrategyActive()
        val shouldCenter = !isFollowMode && autoCenterEnabled &&
                (SystemClock.elapsedRealtime() - lastCameraChangeTime) > timeoutMillis
        if (shouldCenter) {
            AppLogger.logDebug("MapboxController - IdleMapAutoCenter - auto centering")
            cameraManager.centerCamera()
        }
    }
}
