/*
 * Shows the anchor view while a camera recording runs and hides it on stop, service stopping or
 * error. Other actions leave it unchanged. Each change goes through a Handler post.
 */
package app.map.controllers

import android.app.Activity
import android.os.Handler
import android.view.View
import app.device.Initializable
import app.events2.EventReceiver
import app.util4.setVisibleOrGone
import camera.events.CameraEvent

class DvrStateController(
    val activity: Activity,
    val anchorView: View?
) : Initializable {
    private val eventBus = EventReceiver(this)
    /**
     * Handler() binds to the looper of the constructing thread, so view updates run there.
     */
    private val handler = Handler()

    private fun onStateEvent(state: CameraEvent) {
        handler.post {
            if (state.action == CameraEvent.ActionType2.RECORD_STARTED) {
                setViewEnabled(true)
            } else if (arrayOf(
                    CameraEvent.ActionType2.RECORD_STOPPED,
                    CameraEvent.ActionType2.SERVICE_STOPPING,
                    CameraEvent.ActionType2.ERROR
                ).contains(state.action)
            ) {
                setViewEnabled(false)
            }
        }
    }

    private fun setViewEnabled(enable: Boolean) {
        anchorView?.setVisibleOrGone(enable)
    }

    override fun initialize() {
        eventBus.subscribeSuspendTo(CameraEvent::class.java, false) { onStateEvent(it) }
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        // Clearing queued posts stops a late event from toggling the view after teardown.
        handler.removeCallbacksAndMessages(null)
    }
}
