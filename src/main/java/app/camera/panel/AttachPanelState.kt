/*
 * Puts the floating record panel back into the window on onHide, after posting a not-visible
 * event. It adds the view with the shared controller.layoutParams, so the size and position last
 * set by the other panel states apply.
 */
package app.camera.panel

import android.view.WindowManager
import app.camerax.CameraXController
import app.camerax.RecordPanelView
import app.events2.EventBus
import app.events2.VisibilityEvent
import app.log2.CrashReporter

class AttachPanelState(cameraXController: CameraXController, dvrPanelXView: RecordPanelView) :
    PanelState(cameraXController, dvrPanelXView) {

    override fun onShow() {}

    override fun onHide() {
        EventBus.postEvent(VisibilityEvent(false))

        try {
            if (!panelView.isAttachedToWindow)
                controller.windowManager.addView(panelView, controller.layoutParams)
        } catch (se: SecurityException) {
            // Security and bad-token failures are reported and swallowed, which leaves the view
            // detached.
            CrashReporter.logException(
                IllegalStateException("DvrPanelXViewManager showBackgroundView FAIL ${se.message}")
            )
        } catch (be: WindowManager.BadTokenException) {
            CrashReporter.logException(
                IllegalStateException("DvrPanelXViewManager showBackgroundView FAIL ${be.message}")
            )
        } catch (iae: IllegalStateException) {
            // An IllegalStateException is not reported; the view is removed from the window
            // manager instead.
            controller.windowManager.removeView(panelView)
        }
    }
}
