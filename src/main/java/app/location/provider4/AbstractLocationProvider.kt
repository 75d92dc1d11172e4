/*
 * Wraps a location source with an on/off state and a watchdog coroutine that calls the listener's
 * onStart when no accurate location has been reported for 10 seconds. init starts the watchdog.
 * Each onNewAccurateLocation restarts the 10-second window before forwarding the location. uninit
 * clears the state, and it cancels the watchdog only when cancelJob is true.
 */
package app.location.provider4

import android.location.Location
import android.location.LocationManager
import x.c.e.b.location.LocationProvider
import app.log2.CompositeLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class AbstractLocationProvider(
        val logger: CompositeLogger,
        val locationManager: LocationManager
) : LocationProvider {

    private var isInitialized = false

    private var watchdogJob: Job? = null

    private val SWITCH_PROVIDER_DELAY = 10_000L

    // Notifies the listener when no accurate location arrives within SWITCH_PROVIDER_DELAY
    private fun createWatchdogJob() {
        // Cancelling first leaves only the newest watchdog referenced, so each call restarts the
        // full 10-second window.
        watchdogJob?.cancel()
        if (canCreateWatchdog()) {
            watchdogJob = CoroutineScope(Job() + Dispatchers.IO).launch {
                delay(SWITCH_PROVIDER_DELAY)
                // isInitialized is read after the delay, so an uninit without cancelJob still
                // stops the onStart call from firing.
                if(isActive && isInitialized) {
                    logger.write("$TAG no location fix forever")
                    listener.onStart()
                }
            }
        }
    }

    // Simple state on/off
    override fun init() {
        if(!isInitialized) {
            logger.write("init $TAG")
            isInitialized = true
            createWatchdogJob()
        }
    }

    // Simple state on/off
    override fun uninit(cancelJob: Boolean) {
        if (isInitialized) {
            logger.write("uninit $TAG")
            isInitialized = false
        }
        if(cancelJob) {
            watchdogJob?.cancel()
        }
    }

    override fun onNewAccurateLocation(location: Location) {
        logger.write("onNewAccurateLocation $TAG")
        createWatchdogJob()
        listener.onNewAccurateLocation(location)
    }
}
