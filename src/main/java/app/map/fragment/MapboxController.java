/*
 * Connects a Mapbox map and view to an element manager, a style controller, a layer provider, a
 * camera manager and a list of Initializable components, and serves the MapFacade calls through
 * them. The constructor builds the objects that need no map. initMap then supplies the map,
 * creates the camera objects and components, restores saved camera state, configures the map,
 * attaches the camera and runs onStart. onStart and setTunnelMode flip the initialized flag, so
 * setup and teardown each run once per transition. A finished style load re-runs onStart and
 * notifies the camera callbacks one second later.
 */
package app.map.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;

import app.device.Initializable;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.map.controller.MapFacade;
import app.map.controller.MapFacadeImpl;
import app.map.controller.MapStateListener;
import app.map.area.LayerProviderService;
import app.map.area.ObjectsListener;
import app.map.area.index.Bounded;
import app.map.camera.CameraController;
import app.map.camera.CameraManager2;
import app.map.daynight.NightModeUpdater;
import app.map.daynight.SunPositionController;
import app.map.navi.elements.StaticMapElementsController;
import app.map.listener.MapCallbacks;
import x.c.h.b.a.l.c.mapstyle.MapStyleController;
import x.c.h.b.a.l.c.mapstyle.MapStyleListener;
import app.navi.map.poi.DefaultElementManager;
import app.navi.map.poi.MapElementController;
import app.navi.traffic.extra.model.LocationRegionKey;
import app.navi.traffic.extra.model.TrafficEventBase;
import app.navi.traffic.extra.model.TrafficMarker;

import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

/**
 * This class prepares Mapbox view for use.
 * It is also responsible for managing various camera behaviors.
 */
public class MapboxController implements MapFacade, ObjectsListener, MapView.OnDidFinishLoadingStyleListener {
    private final CompositeLogger logger = new ConsoleFileTagLogger("MapboxController", "app-log.txt");

    private MapboxMap map;

    private MapView mapView;

    /**
     * True between an onStart pass and the next setTunnelMode teardown; both methods check it
     * first.
     */
    private boolean initialized = false;

    private MapFacadeImpl.MapMode mapType;

    private MapCallbacks cameraCallbacks;

    private MapElementController elementManager;

    private NightModeUpdater nightModeUpdater;

    private SunPositionController sunPositionController;

    private MapStyleListener styleManager;

    private LayerProviderService layerProvider;

    /**
     * Filled in initMap. Each entry is initialized in onStart and uninitialized in setTunnelMode.
     */
    private List<Initializable> components = new ArrayList<>();

    /**
     * Null until initMap. Most facade methods, such as centerOn and fitBounds, use it without a
     * check and so need initMap to have run.
     */
    private CameraManager2 cameraManager;

    private CameraController cameraController;

    public MapboxController(Context context, MapFacadeImpl.MapMode type, CompositeLogger logger, MapCallbacks mapCameraCallbacks, MapStateListener styleChangingListener) {
        mapType = type;
        cameraCallbacks = mapCameraCallbacks;
        // The element manager receives this controller as its facade. The night-mode updater and
        // the style controller are built on it in that order.
        elementManager = new DefaultElementManager(context, logger, this);
        nightModeUpdater = new NightModeUpdater(elementManager);
        styleManager = new MapStyleController(this, nightModeUpdater, styleChangingListener);
        layerProvider = new LayerProviderService(this);
    }

    private void notifyCameraReady() {
        cameraCallbacks.onCameraReady();
    }

    private void restoreState(Bundle inState) {
        if (cameraManager != null) cameraManager.onRestoreInstanceState(inState);
    }

    @Override
    public void setLocationMarker(ILocation coords, boolean clearPrevious) {
        // Both branches remove the LocationRegionKey provider. Only when clearPrevious is true is
        // a single TrafficMarker, built with 0 and the coordinates, then passed on to addObjects.
        if (!clearPrevious) {
            elementManager.removeProvider(LocationRegionKey.class);
        } else {
            elementManager.removeProvider(LocationRegionKey.class);

            addObjects(Collections.singletonList(new TrafficMarker(0, coords)));
        }
    }

    @Override
    public void addObjects(Collection<Object> objects) {
        // Hands the whole collection to the element manager's removeItems.
        elementManager.removeItems(objects);
    }

    @Override
    public void showRalleVik(ISimpleLocation coords, TrafficEventBase ralleVikExtraElement) {
        // Wraps the single element in a list to match removeItems' collection parameter. The
        // camera then moves to coords and resets.
        List list = new ArrayList();
        list.add(ralleVikExtraElement);

        elementManager.removeItems(list);
        cameraManager.moveToAndReset(coords);
    }

    @Override
    public MapElementController getRenderer() {
        return elementManager;
    }

    @Override
    public void moveCameraToBounds(LatLngBounds latLngBounds, Double distance) {
        cameraManager.fitBoundsWithBearing(latLngBounds, distance);
    }

    @Override
    public void setTunnelMode(Boolean b) {
        // Teardown runs only after onStart has initialized. Further calls do nothing until the
        // next onStart.
        if (!initialized) return;

        logger.write("uninitialize");
        initialized = false;

        elementManager.uninitialize();

        if (layerProvider != null) layerProvider.uninitialize();

        if (cameraManager != null) {
            // The camera stays attached when b is true; only false detaches it. Components are
            // torn down last, after the element manager and the layer provider.
            if (!b) {
                cameraManager.detach();
            }
        }

        for (Initializable component : components) component.uninitialize();
    }

    @Override
    public void centerOn(ISimpleLocation coords) {
        cameraManager.jumpToLocation(coords);
    }

    @Override
    public void clearRoute() {
        cameraManager.scheduleResume();
    }

    @Override
    public void fitBounds(LatLngBounds b) {
        cameraManager.showBounds(b);
    }

    @Override
    public MapStyleListener getController() {
        return styleManager;
    }

    public CameraManager2 getCameraManager() {
        return cameraManager;
    }

    // Map style has finished loading
    @Override
    public void onDidFinishLoadingStyle() {
        logger.write("Style loaded");

        // Does nothing if already initialized. After a setTunnelMode teardown, this rebuilds
        // everything once the style is loaded again.
        onStart();

        // Posts onCameraReady to the map view one second after the style finishes loading.
        mapView.postDelayed(() -> notifyCameraReady(), DateUtils.SECOND_IN_MILLIS);
    }

    public MapboxMap getMap() {
        return map;
    }

    public void setupMap() {
        // Data
        styleManager.setMapObject(map);
        elementManager.setMapView(map);

        // UI
        UiSettings settings = map.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setLogoEnabled(false);
        settings.setAttributionEnabled(false);

        // Zoom constraints
        map.setMinZoomPreference(3.0);
        map.setMaxZoomPreference(18.0);

        layerProvider.setMap(map);
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    @Override
    public MapFacadeImpl.MapMode getType() {
        return mapType;
    }

    public boolean isPointVisible(LatLng point) {
        return elementManager.containsLocation(point);
    }

    @Override
    public void onObjectsLoaded(Set<Bounded> items) {

    }

    @Override
    public void resume() {
        cameraManager.reapplyBounds();
    }

    public void saveState(Bundle outState) {
        if (cameraManager != null) cameraManager.onSaveInstanceState(outState);
    }

    public void initMap(MapboxMap map, Bundle savedInstanceState, MapView mapView) {
        this.map = map;
        this.mapView = mapView;

        cameraController = new CameraController(map, mapView.getContext(), false);
        // The last flag is true only in RESTARUTANTS mode.
        cameraManager = new CameraManager2(map, this, mapView, cameraController,
                cameraCallbacks, false, mapType == MapFacadeImpl.MapMode.RESTARUTANTS);

        // Static map elements are added only for these three modes, while the sun position
        // controller is added for every mode.
        if (mapType == MapFacadeImpl.MapMode.DRIVE_STYLE || mapType == MapFacadeImpl.MapMode.POLYGON || mapType == MapFacadeImpl.MapMode.RESTARUTANTS) {
            components.add(new StaticMapElementsController(map, mapView, cameraManager, elementManager));
        }

        components.add(new SunPositionController(styleManager));

        mapView.addOnDidFinishLoadingStyleListener(this);

        // Saved camera state is applied before the map is configured and the camera is attached.
        restoreState(savedInstanceState);
        setupMap();
        cameraManager.attach();

        onStart();
    }

    @Override
    public void onDestroy() {
        elementManager.onDestroy();
    }

    // Lifecycle
    @Override
    @SuppressLint("MissingPermission")
    public void onStart() {
        // Returns early until initMap has set the map, and while already initialized.
        if (map == null) return;
        if (initialized) return;

        logger.write("initialize");
        initialized = true;

        elementManager.initialize();

        // After a setTunnelMode(false) teardown, which detached the camera, this attaches it
        // again.
        if (cameraManager != null) cameraManager.attach();

        for (Initializable component : components) component.initialize();

        layerProvider.initialize();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        cameraManager.setPadding(left, top, right, bottom);
    }

    @Override
    public void refresh() {
        elementManager.setEnabled(true);
    }

    @Override
    public void setRotationEnabled(boolean enabled) {
        // Uses the map directly, so initMap must have run first.
        map.getUiSettings().setRotateGesturesEnabled(enabled);
    }

    @Override
    public void setPoiVisible(boolean b, ILocation location) {
        cameraManager.showLocation(b, location);
    }

    @Override
    public void stopTracking() {

    }
}
