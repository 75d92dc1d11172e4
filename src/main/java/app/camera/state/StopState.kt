/*
 * Stops recording on the panel, if there is one, then runs afterAction at once, even when
 * controller.panelView is null.
 */
package app.camera.state

import app.camerax.CameraXController

class StopState(cameraXController: CameraXController) : ControllerState(cameraXController) {

    override fun onStateActivated(afterAction: () -> Unit) {
        controller.panelView?.stopRecording()
        afterAction()
    }

    override fun onStateDeactivated() {}
}
