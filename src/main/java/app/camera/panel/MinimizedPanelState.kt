/*
 * Shrinks the record panel on onHide to a 1 dp by 1 dp window at position 0,0 and posts a
 * not-visible event. Unlike the detach state, it leaves the view attached.
 */
package app.camera.panel

import app.camerax.CameraXController
import app.camerax.RecordPanelView
import app.device.intDpToPx
import app.events2.EventBus
import app.events2.VisibilityEvent

class MinimizedPanelState(cameraXController: CameraXController, dvrPanelXView: RecordPanelView) :
    PanelState(cameraXController, dvrPanelXView) {

    override fun onShow() {}

    override fun onHide() {
        EventBus.postEvent(VisibilityEvent(false))
        controller.layoutParams.width = 1.intDpToPx(controller.context)
        controller.layoutParams.height = 1.intDpToPx(controller.context)
        controller.layoutParams.x = 0
        controller.layoutParams.y = 0
        // panelView must already be added to the window manager for this call.
        controller.windowManager.updateViewLayout(panelView, controller.layoutParams)
    }
}
