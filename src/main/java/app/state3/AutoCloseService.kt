/*
 * Tracks whether the app is in the foreground and records location fixes from the event bus,
 * alongside a cancellable delayed coroutine on the main thread. App state events set isStopped
 * when the app comes to the foreground and cancel the current job. Location events replace
 * lastLocation only while that job is active and the new fix is under 600 metres from the previous
 * one. startTimerToClose swaps in a new ten-minute delay unless the service is stopped or the
 * alert-connected preference is set.
 */
package app.state3

import android.content.Context
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import app.controller.AppStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.lorletix.libraries.events.model.ILocation
import kotlin.time.Duration.Companion.minutes

class AutoCloseService(context: Context) : BaseService(context) {

    companion object {
        const val TAG = "AutoCloseService"

        private const val MAX_DISTANCE_METERS = 600

        private val TIMEOUT_DELAY = 10.minutes
    }

    private var lastLocation: ILocation? = null
    private var isStopped: Boolean = false

    private val eventsReceiver by lazy { EventReceiver(owner = this) }


    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * A fresh Job() is already active, so location fixes are stored before any timer starts; once
     * it is cancelled in the foreground, lastLocation stops changing.
     */
    private var job: kotlinx.coroutines.Job = Job()


    private fun isAlertConnectedFor(): Boolean {
        return AppPreferencesHolder.appPreferences
            .getBooleanPref(PreferenceKey2.PELNODEX_ALERT_CONNECTED)
    }

    private fun startTimerToClose() {

        if(isStopped or isAlertConnectedFor()){
            return
        }

        // Cancelling the previous job first means only one delay runs at a time.
        job.cancel()

        job = scope.launch {
            delay(TIMEOUT_DELAY)

            // Both conditions are checked again because the app state or the preference may change
            // during the ten-minute delay.
            if(isStopped or isAlertConnectedFor()){
                cancel()
            }
        }
    }

    override fun onCreateAsync() {
        super.onCreateAsync()

        eventsReceiver
            .subscribeSuspendTo(clazz = AppStateEvent::class.java, skipRetained = false) { event ->


                isStopped = !event.isBackground

                if(!event.isBackground){
                    job.cancel()
                }

            }
            .subscribeSuspendTo(clazz = CurrentLocationEvent::class.java, skipRetained = false) { onLocationUpdate ->

                val newLocation = onLocationUpdate.location
                // With no earlier fix the distance is 0, so the first location is stored whenever
                // the job is active.
                val meters = when (val previousLocation = lastLocation) {
                    null -> {
                        0
                    }
                    else -> {
                        previousLocation.distanceInMeters(newLocation)
                    }
                }

                if(job.isActive and (meters < MAX_DISTANCE_METERS)){
                    lastLocation = newLocation
                }
            }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        eventsReceiver.unsubscribeAll()
    }

    override fun provideUniqueServiceTag(): String = TAG
}
