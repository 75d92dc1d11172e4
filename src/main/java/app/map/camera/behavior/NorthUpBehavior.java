package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import app.map.gesture.i_2;
import app.map.gesture.q_2;

/**
 * Sets the same strategy mode as ResetBehavior. onDetach leaves the mode for the next behavior to
 * set.
 */
public class NorthUpBehavior extends CameraBehavior {
    public NorthUpBehavior(CameraManager2 cameraManager) {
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
