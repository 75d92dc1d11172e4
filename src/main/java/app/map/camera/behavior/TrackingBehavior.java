package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import app.map.gesture.i_2;
import app.map.gesture.q_2;

/**
 * Sets strategy mode 4 and requests tilt. Detaching restores neither, so the next behavior must
 * set its own.
 */
public class TrackingBehavior extends CameraBehavior {
    public TrackingBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(q_2 map, i_2 mapView) {
        cameraManager.getCameraStrategy().setMode(4);
        cameraManager.postTilt(true);
    }

    @Override
    public void onDetach() {

    }
}
