/*
 * Tracks the latest device location, passes POI statistics events on to its listener, and sends a
 * POI notification at that location on request. init must run before any location updates or
 * statistics arrive. destroy removes both subscriptions.
 */
package app.map.poibuttons

import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.location.status.CurrentLocationEvent
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsInteractor
import app.map.poibuttons.NotifyButtonsContract.NotifyButtonsInteractor.StatisticsListener
import app.poi.PoiType
import poi.notifier.PoiNotification
import poi.statistics.PoiStatisticsHolder
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation

class NotifyButtonsInteractorImpl(
    val listener: StatisticsListener
) : NotifyButtonsInteractor {

    /**
     * Created on first use, so init and destroy share one receiver.
     */
    private val eventBus: EventReceiver by lazy { EventReceiver(this) }
    /**
     * Seeded from the stored best location, so a click before the first location event can still
     * send a notification.
     */
    private var location: ILocation? = LastLocationStore.bestLocation

    private fun setLocation(event: CurrentLocationEvent) {
        location = event.location
    }

    private fun handleStatistics(event: PoiStatisticsHolder) {
        // Events whose statistics are null are dropped without reaching the listener.
        event.statistics?.let { listener.onStatisticsChanged(it) }
    }

    override fun destroy() {
        eventBus.unsubscribeAll()
    }

    override fun norlaVan(poiType: PoiType) {
        // With no known location, the click is ignored without any error.
        PoiNotification.notifyPoi(location ?: return, poiType)
    }

    override fun init() {
        // Both handlers run on the main dispatcher. The false argument is the skipRetained flag,
        // so retained events are delivered as well.
        eventBus
            .withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(CurrentLocationEvent::class.java, false) { event ->
                setLocation(event)
            }
            .subscribeSuspendTo(PoiStatisticsHolder::class.java, false) { event ->
                handleStatistics(event)
            }
    }
}
