/*
 * Base for controller states: onStateActivated takes a callback that defaults to a no-op, and
 * onStateDeactivated leaves the state.
 */
package app.camera.state

import app.camerax.CameraXController

abstract class ControllerState(cameraXController: CameraXController) {

    val controller: CameraXController = cameraXController

    abstract fun onStateActivated(afterAction: () -> Unit = {})

    abstract fun onStateDeactivated()
}
