package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import app.map.gesture.i_2;
import app.map.gesture.q_2;

/**
 * onDetach leaves the mode as set; the next behavior started is expected to set its own.
 */
public class ResetBehavior extends CameraBehavior {

    public ResetBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(q_2 map, i_2 mapView) {
        cameraManager.getCameraStrategy().setMode(0);
    }

    @Override
    public void onDetach() {

    }
}
