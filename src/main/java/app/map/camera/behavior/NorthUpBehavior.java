/*
 * Sets tracking mode 0 on the camera manager's strategy when attached. Detaching changes nothing,
 * so the mode stays until another behavior sets one.
 */
package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class NorthUpBehavior extends CameraBehavior {
    public NorthUpBehavior(CameraManager2 cameraManager) {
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
