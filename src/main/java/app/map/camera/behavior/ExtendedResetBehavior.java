/*
 * Attaching runs ResetBehavior's step, which sets tracking mode 0 on the camera strategy.
 * Detaching does nothing, so that mode stays in place.
 */
package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class ExtendedResetBehavior extends ResetBehavior {
    public ExtendedResetBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(MapboxMap map, MapView mapView) {
        super.onAttach(map, mapView);
    }

    @Override
    public void onDetach() {

    }
}
