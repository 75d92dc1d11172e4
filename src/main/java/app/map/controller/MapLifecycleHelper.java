/*
 * Tracks a started flag and holds a map and view passed to attach. start sets the flag. stop
 * clears it and unsubscribes all subscriptions of the EventReceiver built over this object, and
 * does nothing if the helper is not started.
 */
package app.map.controller;

import com.mapbox.mapboxsdk.maps.MapView;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import app.events2.EventReceiver;

/**
 * Map lifecycle helper for controller of map
 */
public class MapLifecycleHelper {

    private final EventReceiver busHelper;
    private boolean started;

    private MapboxMap map;
    private MapView mapView;

    public MapLifecycleHelper() {
        this.started = false;
        this.busHelper = new EventReceiver(this);
    }

    public void start() {
        if (!started) {
            started = true;
        }
    }

    public void attach(MapboxMap map, MapView mapView) {
        this.map = map;
        this.mapView = mapView;
    }

    public void stop() {
        if (started) {
            started = false;
            busHelper.unsubscribeAll();
        }
    }

}
