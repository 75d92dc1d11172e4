/*
 * Starts the camera through the panel and runs afterAction from initCamera's callback. With no
 * panel, afterAction never runs.
 */
package app.camera.state

import app.camerax.CameraXController

class StartPreviewState(cameraXController: CameraXController) : ControllerState(cameraXController) {

    override fun onStateActivated(afterAction: () -> Unit) {
        controller.panelView?.initCamera { afterAction() }
    }

    override fun onStateDeactivated() {}
}
