/*
 * Base for the panel states: each holds the camera controller and the panel view, and reacts
 * through onShow and onHide.
 */
package app.camera.panel

import app.camerax.CameraXController
import app.camerax.RecordPanelView

abstract class PanelState(cameraXController: CameraXController, dvrPanelXView: RecordPanelView) {

    val controller: CameraXController = cameraXController

    val panelView: RecordPanelView = dvrPanelXView

    abstract fun onShow()

    abstract fun onHide()
}
