/*
 * Controller state that does nothing on entry or exit and never runs afterAction.
 */
package app.camera.state

import app.camerax.CameraXController

class IdleState(cameraXController: CameraXController) : ControllerState(cameraXController) {

    override fun onStateActivated(afterAction: () -> Unit) {}

    override fun onStateDeactivated() {}
}
