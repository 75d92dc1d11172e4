/*
 * Base class for camera behaviors. Because start and stop check the started flag first, each
 * onAttach pairs with exactly one onDetach, and repeating a call in the same state does nothing.
 */
package app.map.camera.behavior;

import app.map.camera.CameraManager2;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * A base class for modifying camera behavior.
 */
public abstract class CameraBehavior {

    public CameraManager2 cameraManager;

    /**
     * True from a successful start until the next stop.
     */
    public boolean started = false;

    public CameraBehavior(CameraManager2 cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void start(MapboxMap map, MapView mapView) {
        if (started) return;
        started = true;
        onAttach(map, mapView);
    }

    public void stop() {
        if (!started) return;
        started = false;
        onDetach();
    }

    public abstract void onAttach(MapboxMap map, MapView mapView);

    public abstract void onDetach();

}
