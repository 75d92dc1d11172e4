/*
 * Sets tracking mode 0 on the camera strategy when attached and leaves it there on detach.
 * ExtendedResetBehavior reuses this attach step through super.
 */
package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class ResetBehavior extends CameraBehavior {

    public ResetBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(MapboxMap map, MapView mapView) {
        cameraManager.getCameraStrategy().setTrackingMode(0);
    }

    @Override
    public void onDetach() {

    }
}
