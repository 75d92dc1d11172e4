/*
 * Forwards each non-null location given to publishLocation to the event bus as a LocationEvent2,
 * except while the latest MapLocationFilterEvent reported isActive true. That flag only changes
 * after subscribe(). stop() unsubscribes, clears the flag and drops pending flag updates.
 */
package app.location.service

import android.os.Handler
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.LocationEvent2
import app.location.status.MapLocationFilterEvent
import pl.lorletix.libraries.events.model.ILocation

/**
 * Posts the given locations as events while no GPS fix is reported.
 */
class AdjustedLocationManager {

    private val controller: EventReceiver by lazy { EventReceiver(this) }

    private var hasGpsFix = false
    private val handler = Handler()

    fun subscribe() {
        controller.subscribeSuspendTo(MapLocationFilterEvent::class.java, false) { postEvent(it) }
    }

    private fun postEvent(event: MapLocationFilterEvent) {
        // The flag is written on the handler's looper thread, not on the caller's thread.
        handler.post { hasGpsFix = event.isActive }
    }

    fun publishLocation(location: ILocation?) = if (!hasGpsFix && location != null) postLocation(location) else Unit

    private fun postLocation(location: ILocation) {
        EventBus.postEvent(LocationEvent2(location))
    }

    fun stop() {
        controller.unsubscribeAll()
        hasGpsFix = false
        handler.removeCallbacksAndMessages(null)
    }
}
