/*
 * Shows speedView only while the map is centered on the location and the latest GuidanceEvent
 * level is not 2. Guidance events arrive through an EventReceiver and are posted to the Handler,
 * which updates speedLevel. A level change alone does not alter visibility until the next centered
 * callback.
 */
package app.map.controllers

import android.os.Handler
import android.view.View
import app.events2.EventReceiver
import app.map.controller.MapPresenterBase
import app.map.listener.MapEventDispatcher
import app.navigation.progress.GuidanceEvent

class SpeedVisibilityController(mapCallbacks: MapEventDispatcher, val speedView: View) : MapPresenterBase(mapCallbacks), MapEventDispatcher.CenteredListener {

    private var speedLevel: Int = 0
    private val speedController by lazy { EventReceiver(this) }
    /**
     * Runs posted updates on the Looper of the creating thread; uninitialize drops any still
     * queued, so no level is applied after it.
     */
    private val handler = Handler()

    private fun postSpeedEvent(event: GuidanceEvent) {
        handler.post { applySpeedEvent(event) }
    }

    private fun applySpeedEvent(event: GuidanceEvent) {
        this.speedLevel = event.level
    }

    override fun initialize() {
        mapCallbacks.addCenteredListener(this@SpeedVisibilityController)
        speedController.subscribeSuspendTo(GuidanceEvent::class.java, false) { postSpeedEvent(it) }
    }

    override fun onCenteredChanged(location: Boolean) {
        if (speedLevel == 2) {
            speedView.visibility = View.GONE
        } else {
            speedView.visibility = if (location) View.VISIBLE else View.GONE
        }
    }

    override fun uninitialize() {
        mapCallbacks.removeCenteredListener(this@SpeedVisibilityController)
        speedController.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }
}
