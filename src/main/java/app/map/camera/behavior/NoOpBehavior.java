/*
 * Both hooks are empty, so start and stop only flip the started flag inherited from
 * CameraBehavior.
 */
package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class NoOpBehavior extends CameraBehavior {
    public NoOpBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    @Override
    public void onAttach(MapboxMap map, MapView mapView) {

    }

    @Override
    public void onDetach() {

    }
}
