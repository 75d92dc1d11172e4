package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import app.map.gesture.i_2;
import app.map.gesture.q_2;

/**
 * Adds nothing over ResetBehavior; attach and detach act exactly like the parent.
 */
public class ExtendedResetBehavior extends ResetBehavior {
    public ExtendedResetBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(q_2 map, i_2 mapView) {
        super.onAttach(map, mapView);
    }

    @Override
    public void onDetach() {

    }
}
