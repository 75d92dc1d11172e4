/*
 * On attach, sets tracking mode 4 on the camera strategy and asks the camera manager to post a
 * tilt. SpeedCameraBehavior runs this before subscribing. Detach is empty.
 */
package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class TrackingBehavior extends CameraBehavior {
    public TrackingBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(MapboxMap map, MapView mapView) {
        cameraManager.getCameraStrategy().setTrackingMode(4);
        cameraManager.postTilt(true);
    }

    @Override
    public void onDetach() {

    }
}
