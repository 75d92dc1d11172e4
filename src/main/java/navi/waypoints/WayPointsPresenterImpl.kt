/*
 * Listens for GeocodeResult events between initialize and uninitialize and passes each result's
 * geocodes, error flag and navigation status to the view.
 */
package navi.waypoints

import android.os.Handler
import app.events2.EventReceiver
import app.navigation.progress.GeocodeResult
import pl.lorletix.libraries.events.adapters.IGeocode

class WayPointsPresenterImpl(val view: WayPointsView) : WayPointsPresenter {

    private val eventBus: EventReceiver by lazy { EventReceiver(this) }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * presenter.
     */
    val handler = Handler()

    override fun initialize() {
        eventBus.subscribeSuspendTo(GeocodeResult::class.java, false) { result ->
            view.showWayPoints(result.geocodes, result.isError, result.naviStatus)
        }
    }

    override fun onGeocodesChanged(geoCodes: List<IGeocode>) {
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }

}
