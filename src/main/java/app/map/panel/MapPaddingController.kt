/*
 * Stores the map's four padding values and pushes each change to the map actions. When the last
 * GuidanceEvent carried navigation status 2, each change also re-enables tracking. initialize
 * subscribes to guidance events to keep that status current. uninitialize drops the subscription
 * and clears the handler's pending messages.
 */
package app.map.panel

import android.os.Handler
import app.events2.EventReceiver
import app.map.controller.MapPresenterBase
import app.map.listener.MapEventDispatcher
import app.navigation.progress.GuidanceEvent

class MapPaddingController(mapCallbacks: MapEventDispatcher) : MapPresenterBase(mapCallbacks) {

    /**
     * Holds the last naviStatus received, and stays 0 until the first GuidanceEvent arrives.
     */
    private var naviState: Int = 0

    private val handler = Handler()
    private val subscription by lazy { EventReceiver(this) }

    var paddingTop = 0
        private set

    var paddingBottom = 0
        private set

    var paddingLeft = 0
        private set

    var paddingRight = 0
        private set


    fun updatePaddingBottom(padding: Int) {
        // Each update passes the other three stored sides unchanged. The map receives the new
        // value before the field stores it.
        applyPadding(paddingTop, padding, paddingLeft, paddingRight)
        paddingBottom = padding
    }

    fun updatePaddingLeft(padding: Int) {
        applyPadding(paddingTop, paddingBottom, padding, paddingRight)
        paddingLeft = padding
    }

    fun updatePaddingRight(padding: Int) {
        applyPadding(paddingTop, paddingBottom, paddingLeft, padding)
        paddingRight = padding
    }

    fun updatePaddingTop(padding: Int) {
        applyPadding(padding, paddingBottom, paddingLeft, paddingRight)
        paddingTop = padding
    }

    override fun initialize() {
        // Each event overwrites naviState, so only the latest status affects tracking.
        subscription.subscribeSuspendTo(GuidanceEvent::class.java, false) { updateNaviState(it) }
    }

    override fun uninitialize() {
        subscription.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }


    private fun updateNaviState(naviStatusEvent: GuidanceEvent) {
        naviState = naviStatusEvent.naviStatus
    }

    private fun applyPadding(top: Int, bottom: Int, left: Int, right: Int) {
        // Arguments go in top, bottom, left, right order. If mapActions is null nothing is
        // applied, but the caller still stores the new value.
        mapCallbacks.mapActions?.setPadding(top, bottom, left, right)
        if (naviState == 2) {
            mapCallbacks.mapActions?.enableTracking()
        }
    }

}
