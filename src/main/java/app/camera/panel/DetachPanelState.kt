/*
 * Takes the record panel out of the window on onHide. It posts a not-visible event, destroys the
 * controller's panel, removes the view and then clears controller.panelView.
 */
package app.camera.panel

import android.view.WindowManager
import app.camerax.CameraXController
import app.camerax.RecordPanelView
import app.events2.EventBus
import app.events2.VisibilityEvent
import app.log2.CrashReporter

class DetachPanelState(cameraXController: CameraXController, dvrPanelXView: RecordPanelView) :
    PanelState(cameraXController, dvrPanelXView) {

    override fun onShow() {}

    override fun onHide() {
        EventBus.postEvent(VisibilityEvent(false))

        try {
            if (panelView.isAttachedToWindow) {
                // Destroy runs before removal, and panelView is nulled last, so later panelView?.
                // calls in the recording, preview and stop states do nothing.
                controller.panelView?.destroy()
                controller.windowManager.removeView(panelView)
                controller.panelView = null
            }
        } catch (se: SecurityException) {
            // Failures are only reported; if removeView throws, controller.panelView stays set
            // even though destroy has already run.
            CrashReporter.logException(
                IllegalStateException("DvrPanelXViewManager showBackgroundView FAIL ${se.message}")
            )
        } catch (be: WindowManager.BadTokenException) {
            CrashReporter.logException(
                IllegalStateException("DvrPanelXViewManager showBackgroundView FAIL ${be.message}")
            )
        }
    }
}
