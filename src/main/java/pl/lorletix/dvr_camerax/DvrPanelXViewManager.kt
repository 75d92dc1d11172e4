/*
 * A service run on the UI thread that drives a CameraXController from app events. A ShowEvent
 * expands or collapses the panel, and an EventsHolder event forwards a configuration change. On
 * async creation it subscribes to both events and then tells the controller the panel is
 * collapsed. On async destruction it collapses and resets the panel, drops every subscription and
 * then destroys the controller.
 */
package pl.lorletix.dvr_camerax

import android.content.Context

import androidx.annotation.Keep

import app.camerax.CameraXController
import app.camera.panel.PanelStatus
import app.events2.EventReceiver
import app.events2.EventsHolder
import app.events2.ShowEvent
import app.service2.BaseService

@Keep
class DvrPanelXViewManager(context: Context) : BaseService(context) {

    override fun provideUniqueServiceTag() = javaClass.simpleName
    private val receiver = EventReceiver(this)
    private val cameraXController = CameraXController(context, logger)

    override fun shouldRunOnUiThread() = true

    private fun onConfigurationChanged() {
        cameraXController.onConfigurationChanged()
    }

    private fun onShowEvent(event: ShowEvent) {
        val state =
            when (event.show) {
                // A true flag maps to EXPANDED and false to COLLAPSED.
                true -> PanelStatus.EXPANDED
                false -> PanelStatus.COLLAPSED
            }
        cameraXController.switchViewState(state)
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Both subscriptions are chained on the same receiver, so unsubscribeAll in onDestroyAsync
        // removes both.
        receiver.subscribeSuspendTo(ShowEvent::class.java, false) { onShowEvent(it) }
            .subscribeSuspendTo(EventsHolder::class.java, false) {
                onConfigurationChanged()
            }
        cameraXController.onPanelCollapsed()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        cameraXController.switchViewState(PanelStatus.COLLAPSED)
        cameraXController.resetPanel()
        receiver.unsubscribeAll()
        cameraXController.onDestroy()
    }

}
