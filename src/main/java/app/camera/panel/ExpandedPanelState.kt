/*
 * Sizes and places the record panel as a visible overlay. Both onShow and onHide rewrite the
 * shared controller.layoutParams and push them to the window manager, and onHide also posts a
 * visible event.
 */
package app.camera.panel

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import app.camerax.CameraXController
import app.camerax.RecordPanelView
import app.device.intDpToPx
import app.events2.EventBus
import app.events2.VisibilityEvent
import pl.lorletix.libraries.utils.kotlin.isPortrait

class ExpandedPanelState(cameraXController: CameraXController, dvrPanelXView: RecordPanelView) :
    PanelState(cameraXController, dvrPanelXView) {

    override fun onShow() {
        updateLayout()
    }

    override fun onHide() {
        updateLayout()
        EventBus.postEvent(VisibilityEvent(true))
    }

    /**
     * In portrait the panel is full width at x 0. In landscape it is 360 dp wide at x 96 dp,
     * converted by intDpToPx. In either orientation y is 42 dp. panelView must already be
     * attached, because updateViewLayout is not guarded here.
     */
    private fun updateLayout() {
        val applicationContext = panelView.context.applicationContext

        controller
            .layoutParams
            .width = if (applicationContext.isPortrait()) MATCH_PARENT else 360.intDpToPx(applicationContext)

        controller.layoutParams.height = WRAP_CONTENT

        controller
            .layoutParams
            .x = if (applicationContext.applicationContext.isPortrait()) 0 else 96.intDpToPx(applicationContext)

        controller.layoutParams.y = 42.intDpToPx(applicationContext)
        controller.windowManager.updateViewLayout(panelView, controller.layoutParams)
    }
}
