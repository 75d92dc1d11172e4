/*
 * Makes a one-shot location request. connect() waits for a LocationStatusEvent and, when the
 * status is ACTIVE, for the next CurrentLocationEvent, then publishes a LocationStatus on
 * statusSubject and calls disconnect(). A timer started at the same time publishes an unavailable
 * status if nothing arrives first. disconnect() cancels the timer and drops all event-bus
 * listeners, so whichever path fires first ends the request.
 */
package alert.location

import android.annotation.SuppressLint
import app.events2.EventListener
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.location.status.LocationStatusEvent
import app.alert.PelnodexAlert
import app.preferences.DebugLog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import pl.lorletix.libraries.events.model.ILocation
import java.util.concurrent.TimeUnit

class LocationTracker {
    val statusSubject: PublishSubject<LocationStatus> = PublishSubject.create()
    private val locationDisposables = io.reactivex.disposables.CompositeDisposable()
    private val locationManager = EventReceiver(this)

    @SuppressLint("MissingPermission")
    fun connect() {
        DebugLog.message = "ListeningLocations - LocationManager - connectIfDisconnected"
        locationManager.subscribeTo(LocationStatusEvent::class.java, object : EventListener<LocationStatusEvent> {
            override fun onEvent(event: LocationStatusEvent) {
                when (event.status) {
                    LocationStatusEvent.LocationStatus.ACTIVE -> {
                        // The nested listener is registered on the same receiver, so disconnect()
                        // removes it along with the status listener.
                        locationManager.subscribeTo(CurrentLocationEvent::class.java, object : EventListener<CurrentLocationEvent> {
                            override fun onEvent(event: CurrentLocationEvent) {
                                statusSubject.onNext(LocationStatus(event.location))
                                disconnect()
                            }
                        })
                    }
                    else -> {
                        statusSubject.onNext(LocationStatus())
                        disconnect()
                    }
                }
            }
        })
        // Reports an unavailable location once the delay has passed
        locationDisposables.add(Observable.timer(PelnodexAlert.autoStartDelay, TimeUnit.SECONDS).subscribe {
            statusSubject.onNext(LocationStatus())
            disconnect()
        })
    }

    fun disconnect() {
        // Clearing the disposables cancels a pending timeout, so a location that is delivered
        // first is not followed by an unavailable status from the timer.
        locationDisposables.clear()
        DebugLog.message = "ListeningLocations - LocationManager - disconnect"
        locationManager.unsubscribeAll()
    }

    /**
     * As an inner class, each instance holds a reference to its LocationTracker. isAvailable is
     * true only when the instance is built with a location, unless it is set later.
     */
    inner class LocationStatus {
        private var hasLocation: Boolean = false

        var location: ILocation? = null

        var isAvailable: Boolean
            get() = hasLocation
            set(value) {
                hasLocation = value
            }

        constructor() {
            hasLocation = false
        }

        constructor(location: ILocation) {
            this.location = location
            hasLocation = true
        }
    }
}
