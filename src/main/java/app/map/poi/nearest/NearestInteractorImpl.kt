/*
 * Bridges notifier snapshots to a status listener: init subscribes to PoiNotifierSnapshot events
 * and forwards each one, and stop drops every subscription of the lazily built receiver.
 */
package app.map.poi.nearest

import app.events2.EventReceiver
import poi.notifier.PoiNotifierSnapshot

class NearestInteractorImpl(val listener: PoiNearestContract.NearestInteractor.NearestStatusListener) : PoiNearestContract.NearestInteractor {
    private val interactor by lazy { EventReceiver(this) }

    private fun onEvent(event: PoiNotifierSnapshot) {
        // The snapshot's nearest list goes in as the statuses.
        listener.onStatusesChanged(event.nearest, event.statuses)
    }

    override fun stop() {
        interactor.unsubscribeAll()
    }

    override fun init() {
        interactor.subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) { onEvent(it) }
    }
}
