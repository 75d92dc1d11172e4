/*
 * Writes the latest location to a composite logger as string entries whenever a coarse or accurate
 * location event arrives on the event bus. onCreate subscribes to both event types, and onDestroy
 * removes all subscriptions, so entries are written only between those two calls. Both kinds of
 * event go through logLocation, which writes the same six keys: longitude, latitude, accuracy,
 * bearing, provider and mock flag.
 */
package app.zalrimex.location

import android.content.Context
import android.os.Bundle
import app.events2.EventReceiver
import app.location.status.AccurateLocationEvent
import app.location.status.CoarseLocationEvent
import app.log2.CompositeLogger
import app.config.zalrimex.ServiceComponent
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation

class LastLocationLogger(
        val context: Context,
        private val logger: CompositeLogger
): ServiceComponent {

    companion object {
        const val TAG = "LastLocationLogger"
    }

    private val busSubscriber: EventReceiver = EventReceiver(this)

    /**
     * A null location writes nothing. Numbers and the mock flag are written through toString, and
     * the provider is written as given.
     */
    private fun logLocation(location: ILocation?, isAccurate: Boolean = true) {
        location?.let {
            logger.writeString("LOCATION_LONGITUDE", it.longitude.toString())
            logger.writeString("LOCATION_LATITUDE", it.latitude.toString())
            logger.writeString("LOCATION_ACCURACY", it.accuracy.toString())
            logger.writeString("LOCATION_BEARING", it.bearing.toString())
            logger.writeString("LOCATION_PROVIDER", it.provider)
            logger.writeString("LOCATION_MOCK", (it.isFromMockProvider()).toString())
        }
    }

    private fun onLocationFix(locationEvent: AccurateLocationEvent) {
        logLocation(locationEvent.location)
    }

    private fun onLocationUpdate(locationEvent: CoarseLocationEvent) {
        logLocation(locationEvent.location, false)
    }

    override fun onDelay(delay: Long) {
        super.onDelay(delay)
    }

    override fun onCreate() {
        // Both handlers are dispatched on Dispatchers.Main, so the logger is written from the main
        // thread.
        busSubscriber.withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(CoarseLocationEvent::class.java, false){ onLocationUpdate(it) }
            .subscribeSuspendTo(AccurateLocationEvent::class.java, false){ onLocationFix(it) }
    }

    override fun onDestroy() {
        // Removes both subscriptions made in onCreate.
        busSubscriber.unsubscribeAll()
    }

    override fun getServiceName() = TAG

    /**
     * These overrides only forward to the interface defaults, which do nothing or return an empty
     * list.
     */
    override fun onLogout() {
        super.onLogout()
    }

    override fun onNewExtras(extras: Bundle) {
        super.onNewExtras(extras)
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun provideRequiredPermissionsList(): List<String> {
        return super.provideRequiredPermissionsList()
    }


}
