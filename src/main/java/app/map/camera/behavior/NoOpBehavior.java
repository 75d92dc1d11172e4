package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import app.map.gesture.i_2;
import app.map.gesture.q_2;

/**
 * Leaves the camera exactly as the previous behavior left it.
 */
public class NoOpBehavior extends CameraBehavior {
    public NoOpBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(q_2 map, i_2 mapView) {

    }

    @Override
    public void onDetach() {

    }
}
