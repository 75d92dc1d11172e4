/*
 * Replays a track's samples to a listener in a coroutine loop, waiting the track's time between
 * samples after each one. While paused, it re-sends the current sample with speed 0 instead of
 * advancing the track. The init block wraps a controller in a SimulatorControl. That controller
 * flips the paused flag and speeds up or slows down the track. pause() registers this control and
 * release() unregisters it. simulatorScope must be assigned before start(), and markStopped() ends
 * the loop.
 */
package app.simulator.format

import app.log2.AppLogger
import app.simulator.SimulatorController
import app.simulator.SimulatorControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.provider.extras.ISimulatorProviderExtras
import pl.lorletix.pelnodex.mobi.android.common.services.simulator.track.Track

abstract class AbstractSimulatorProvider<T : ISimulatorProviderExtras>(
        providerExtras: T
) {
    lateinit var simulatorScope: CoroutineScope
    var listener: LocationListener2? = null
    private var paused = false
    private val track: Track = providerExtras.getTrack()
    var running = false
    private val playbackControl: SimulatorControl

    private fun startUpdate() {
        // An empty track throws here, and start() catches and logs it, so running stays false and
        // no loop is launched.
        if (track.getLocationCount() <= 0) {
            throw ArrayIndexOutOfBoundsException("Brak próbek w trasie (Conf.SIMULATOR_CLASS)")
        }

        running = true
        simulatorScope.launch {
            // running is checked once per pass, so markStopped() takes effect only after the
            // current delay ends.
            while (running) {
                if (!paused) {
                    val nextLocation = track.nextLocation()
                    listener?.onNewLocation(nextLocation)
                } else {
                    // A copy of the current sample with speed forced to 0 makes receivers see a
                    // stationary position while the track does not advance.
                    val pausedLocation = PelnodexLocation(track.getCurrentLocation())
                    pausedLocation.speed = 0.0f
                    listener?.onNewLocation(pausedLocation)
                }
                AppLogger.logDebug("AbstractSimulatorProvider: sleep_time:  ${track.getTimeBetweenSamples()}")
                // The interval is read on every pass, so speedUp() or slowDown() changes the
                // pacing from the next sample onward.
                delay(track.getTimeBetweenSamples())
            }
        }
    }

    abstract val source: SimulatorFormat

    fun pause() {
        playbackControl.register()
    }

    fun start() {
        try {
            startUpdate()
        } catch (e: ArrayIndexOutOfBoundsException) {
            AppLogger.logException(e)
        } catch (e: NullPointerException) {
            AppLogger.logException(e)
        }
    }

    fun markStopped() {
        running = false
    }

    fun release() {
        playbackControl.unregister()
    }

    interface LocationListener2 {
        /**
         * Callback called on new location info
         *
         * @param location - new location
         */
        fun onNewLocation(location: ILocation)
    }

    /**
     * The controller callbacks are the only writers of paused and the only callers of the track's
     * speed changes.
     */
    init {
        playbackControl = SimulatorControl(object : SimulatorController {
            override fun setPaused(pause: Boolean) {
                paused = pause
            }

            override fun speedDown() {
                track.slowDown()
            }

            override fun speedUp() {
                track.speedUp()
            }
        })
    }
}
