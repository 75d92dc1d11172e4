/*
 * Wraps one Mapbox map and wires it to the app's element renderer, camera manager, layer provider,
 * style controller, and the route, speed-limit and overview helpers. The constructor builds the
 * map-independent parts. attachMap then creates the map-bound helpers, applies UI settings and
 * calls onStart, which starts the helpers and sets the initialized flag. setTunnelMode runs the
 * reverse sequence and clears that flag, so a later onStart, for example from
 * onDidFinishLoadingStyle, initializes again. Loaded layer objects arrive through onObjectsLoaded
 * and are split between the renderer and the POI manager, while a camera-idle listener records
 * whether the retained current location is on screen.
 */
package app.map.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import com.mapbox.mapboxsdk.maps.UiSettings;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.network.model.navi.PoiOnRoute;

import app.events2.EventBus;
import app.events2.Poi;
import app.location.status.CurrentLocationEvent;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.log2.CompositeLogger;
import app.road.snap.SnapToRouteResolver;
import map.speedlimit.SpeedLimitManager;
import app.map.camera.CameraController;
import app.map.camera.CameraManager2;
import app.map.camera.PartialOverviewResolver;
import app.map.listener.MapCallbacks;
import app.map.area.LayerProviderService;
import app.map.area.ObjectsListener;
import app.map.area.index.Bounded;
import app.layers.model.AdvertPoi;
import app.layers.model.TrafficJam;
import app.map.daynight.NightModeUpdater;
import app.map.daynight.SunPositionController;
import app.traffic.camera.CameraTiltWatcher;
import app.navi.map.poi.DefaultElementManager;
import app.navi.map.poi.MapElementController;
import app.navi.traffic.extra.model.LocationRegionKey;
import app.navi.traffic.extra.model.NaviElementModel;
import app.navi.traffic.extra.model.RatedRouteModel;
import app.navi.traffic.extra.model.TrafficEventBase;
import app.navi.traffic.extra.model.TrafficMarker;
import app.map.navi.elements.NaviElementsController;
import app.poi.HighwayPoi;
import x.c.h.b.a.l.c.mapstyle.MapStyleController;
import x.c.h.b.a.l.c.mapstyle.MapStyleListener;

/**
 * Mapbox helper created to manage and sustain the map instance
 * and its integration with application providers layers
 */
public class MapFacadeImpl implements MapFacade, ObjectsListener, MapView.OnDidFinishLoadingStyleListener {

    /**
     * A separate tagged logger for lifecycle messages; the logger passed to the constructor goes
     * only to the renderer.
     */
    private final CompositeLogger logger = new ConsoleFileTagLogger("MapboxController", "pelnodex-log.txt");
    private MapElementController renderer;
    /**
     * cameraManager, overviewResolver, poiManager, snapToRouteResolver, speedLimitManager,
     * cameraController, map and mapView stay null until attachMap sets them; the remaining helpers
     * come from the constructor.
     */
    private CameraManager2 cameraManager;
    private LayerProviderService layerProvider;
    private NaviElementsController poiManager;
    private PartialOverviewResolver overviewResolver;
    private NightModeUpdater nightModeUpdater;
    private SnapToRouteResolver snapToRouteResolver;
    private MapStyleListener controller;
    private SpeedLimitManager speedLimitManager;
    private SunPositionController sunPositionController;
    private MapboxMap map;
    private MapView mapView;
    private CameraTiltWatcher tiltWatcher;
    private MapCallbacks cameraCallbacks;
    private CameraController cameraController;
    /**
     * Rewritten on every camera idle; it is false when no location event is retained or the
     * location lies outside the visible bounds.
     */
    private boolean inViewport;
    // Determines if controller has been added and initialized
    private boolean initialized = false;
    private boolean inPictureInPicture = false;
    /**
     * On each idle it passes the camera position to the tilt watcher, then tests the location of
     * the CurrentLocationEvent retained on EventBus against the visible region.
     */
    private MapboxMap.OnCameraIdleListener cameraIdleListener = new MapboxMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            VisibleRegion region = map.getProjection().getVisibleRegion();
            tiltWatcher.onCameraChanged(map.getCameraPosition());
            CurrentLocationEvent injectedEvent = EventBus.getRetainedOfType(CurrentLocationEvent.class);
            LatLng location = null;
            if (injectedEvent != null) {
                location = new LatLng(injectedEvent.getLocation().toAndroidLocation());
            }
            // Example: with no retained event, location stays null and inViewport becomes false
            // whatever the region is.
            inViewport = location != null && region.latLngBounds.contains(location);

        }
    };

    /**
     * Only map-independent parts are built here, in dependency order: nightModeUpdater needs renderer,
     * controller needs nightModeUpdater, and sunPositionController and tiltWatcher need controller. Map-bound
     * parts wait for attachMap.
     */
    public MapFacadeImpl(Context context, CompositeLogger logger,
                         MapCallbacks cameraCallbacks, MapStateListener mapChangeListener) {
        this.cameraCallbacks = cameraCallbacks;
        renderer = new DefaultElementManager(context, logger, this);
        nightModeUpdater = new NightModeUpdater(renderer);
        controller = new MapStyleController(this, nightModeUpdater, mapChangeListener);
        sunPositionController = new SunPositionController(controller);
        tiltWatcher = new CameraTiltWatcher(controller);
        layerProvider = new LayerProviderService(this);
    }

    /**
     * Only tells cameraCallbacks the camera is ready; onDidFinishLoadingStyle schedules it after a
     * delay.
     */
    private void reloadMap() {
        cameraCallbacks.onCameraReady();
    }

    /**
     * Guarded so that a call made before attachMap creates the camera manager does nothing.
     */
    private void restoreState(Bundle bundle) {
        if (cameraManager != null) {
            cameraManager.onRestoreInstanceState(bundle);
        }
    }

    /**
     * Asks the overview resolver for an overview instead of moving the camera directly; needs
     * attachMap first.
     */
    @Override
    public void stopTracking() {
        overviewResolver.requestOverview();
    }

    /**
     * Fixed to NAVI, so attachMap passes false as CameraManager2's RESTARUTANTS flag.
     */
    @Override
    public MapFacadeImpl.MapMode getType() {
        return MapFacadeImpl.MapMode.NAVI;
    }

    @Override
    public MapView getMapView() {
        return mapView;
    }

    /**
     * Both branches drop the LocationRegionKey provider first; when visible, a TrafficMarker built
     * from 0 and the location is then handed to addObjects.
     */
    @Override
    public void setLocationMarker(ILocation location, boolean visible) {
        if (!visible) {
            renderer.removeProvider(LocationRegionKey.class);
        } else {
            renderer.removeProvider(LocationRegionKey.class);
            addObjects(Collections.<Object>singletonList(new TrafficMarker(0, location)));
        }
    }

    /**
     * Hands the collection straight to renderer.removeItems, the same call onObjectsLoaded and
     * showRalleVik make for their lists.
     */
    @Override
    public void addObjects(Collection<Object> objects) {
        renderer.removeItems(objects);
    }

    /**
     * Reduces the map to one event: it removes seven provider types and all elements, pauses and
     * refreshes the renderer, passes the single model to removeItems, then calls
     * cameraManager.moveToAndReset with the location.
     */
    @Override
    public void showRalleVik(ISimpleLocation location, TrafficEventBase model) {
        List<Object> objects = new ArrayList<>();
        objects.add(model);
        renderer.removeProvider(Poi.class);
        renderer.removeProvider(HighwayPoi.class);
        renderer.removeProvider(RatedRouteModel.class);
        renderer.removeProvider(PoiOnRoute.class);
        renderer.removeProvider(AdvertPoi.class);
        renderer.removeProvider(NaviElementModel.class);
        renderer.removeProvider(TrafficMarker.class);
        renderer.clearElements();
        renderer.pause();
        renderer.refresh();
        renderer.removeItems(objects);
        cameraManager.moveToAndReset(location);
    }

    @Override
    public MapElementController getRenderer() {
        return renderer;
    }

    @Override
    public void moveCameraToBounds(LatLngBounds bounds, Double bearing) {
        cameraManager.fitBoundsWithBearing(bounds, bearing);
    }

    /**
     * The tunnelMode argument is not read. The method tears down what onStart set up and returns
     * early unless initialized, so repeated calls do nothing. poiManager and sunPositionController
     * are called without null checks, which holds because initialized can only be true after
     * attachMap.
     */
    @Override
    public void setTunnelMode(Boolean tunnelMode) {
        if (!initialized) {
            return;
        }
        logger.write("uninitialize");
        initialized = false;
        // Uninitialize renderer
        renderer.uninitialize();
        if (layerProvider != null) {
            layerProvider.uninitialize();
        }
        // Uninitialize cameraManager
        if (cameraManager != null) {
            cameraManager.detach();
        }
        // Stop route layer
        if (snapToRouteResolver != null) {
            snapToRouteResolver.stop();
        }
        poiManager.destroy();
        // Stop speed helper
        if (speedLimitManager != null) {
            speedLimitManager.stop();
        }
        // Stop partial overview resolver
        if (overviewResolver != null) {
            overviewResolver.stop();
        }
        sunPositionController.uninitialize();
    }

    @Override
    public void centerOn(ISimpleLocation location) {
        cameraManager.jumpToLocation(location);
    }

    @Override
    public void fitBounds(LatLngBounds bounds) {
        cameraManager.showBounds(bounds);
    }

    @Override
    public MapStyleListener getController() {
        return controller;
    }

    /**
     * Sorts the loaded set by type: AdvertPoi entries go to renderer.removeItems, TrafficJam
     * entries go to the POI manager, and other Bounded types are dropped. Example: two AdvertPoi
     * and one TrafficJam give a two-item list and a one-item list; an empty set still sends empty
     * lists.
     */
    @Override
    public void onObjectsLoaded(Set<Bounded> data) {
        List<Object> pois = new ArrayList<>();
        List<TrafficJam> trafficJams = new ArrayList<>();
        for (Bounded bounded : data) {
            if (bounded instanceof AdvertPoi) {
                pois.add((AdvertPoi) bounded);
            } else if (bounded instanceof TrafficJam) {
                trafficJams.add((TrafficJam) bounded);
            }
        }
        renderer.removeItems(pois);
        // poiManager exists only after attachMap.
        if (this.poiManager != null) {
            this.poiManager.updateTrafficJams(trafficJams);
        }
    }

    /**
     * Registered in attachMap. onStart does nothing while initialized, so a style load only
     * reinitializes after setTunnelMode has torn things down. reloadMap then runs 1000 ms later
     * through the map view's post queue.
     */
    @Override
    public void onDidFinishLoadingStyle() {
        logger.write("Style loaded");
        onStart();
        // Reload map after one second
        mapView.postDelayed(() -> reloadMap(), 1000);
    }

    /**
     * Only schedules a camera resume; no route data is cleared here.
     */
    @Override
    public void clearRoute() {
        cameraManager.scheduleResume();
    }

    public void pauseNavigation() {
        cameraManager.stopViewport();
    }

    public CameraManager2 getCameraManager() {
        return cameraManager;
    }

    public MapboxMap getMap() {
        return map;
    }

    /**
     * Reapplies the camera manager's bounds; needs attachMap first.
     */
    @Override
    public void resume() {
        cameraManager.reapplyBounds();
    }

    /**
     * Hands the map to the style controller and renderer, hides the compass, logo and attribution,
     * limits zoom to 3 through 18, and gives the map to the layer provider. attachMap runs it
     * before onStart, so these parts already hold the map when initialized.
     */
    public void setupMap() {
        // 'Uploading' map to map controller
        controller.setMapObject(map);
        renderer.setMapView(map);
        // Set up map
        UiSettings settings = map.getUiSettings();
        settings.setCompassEnabled(false);
        settings.setLogoEnabled(false);
        settings.setAttributionEnabled(false);
        // Zooms
        map.setMinZoomPreference(3);
        map.setMaxZoomPreference(18.0);

        // Removed again in onDestroy.
        map.addOnCameraIdleListener(cameraIdleListener);
        layerProvider.setMap(map);
    }

    public boolean isInViewport() {
        return inViewport;
    }

    /**
     * Releases the route and speed helpers instead of stopping them, and destroys the renderer. It
     * neither clears initialized nor runs setTunnelMode's teardown. The null checks let it run
     * even when attachMap never happened.
     */
    @Override
    public void onDestroy() {
        if (map != null) {
            map.removeOnCameraIdleListener(cameraIdleListener);
        }
        if (snapToRouteResolver != null) {
            snapToRouteResolver.release();
        }

        if (speedLimitManager != null) {
            speedLimitManager.release();
        }

        renderer.onDestroy();

        layerProvider.stopTracking();
    }

    /**
     * Returns early until a map is attached and while initialized is set, so the calls from
     * attachMap and onDidFinishLoadingStyle start the helpers once per initialize cycle.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onStart() {
        if (map == null) {
            return;
        }
        if (initialized) {
            return;
        }
        logger.write("initialize");
        initialized = true;
        // Initialize renderer
        renderer.initialize();
        // Initialize cameraManager
        if (cameraManager != null) {
            cameraManager.attach();
        }
        // Enable snap to route
        if (snapToRouteResolver != null) {
            snapToRouteResolver.start();
        }
        poiManager.initialize(map, mapView);
        layerProvider.initialize();
        if (speedLimitManager != null) {
            speedLimitManager.start();
        }
        if (overviewResolver != null) {
            overviewResolver.start();
        }
        sunPositionController.initialize();
    }

    public void recenter() {
        cameraManager.reset();
    }

    /**
     * Answered by the renderer, not by the inViewport flag kept by the idle listener.
     */
    public boolean isPointVisible(LatLng latLng) {
        return renderer.containsLocation(latLng);
    }

    @Override
    public void setPadding(int top, int bottom, int left, int right) {
        cameraManager.setPadding(top, bottom, left, right);
    }

    /**
     * Only re-enables the renderer.
     */
    @Override
    public void refresh() {
        renderer.setEnabled(true);
    }

    public void setPictureInPicture(boolean state) {
        // Stored so that attachMap can pass it to a cameraManager created later.
        inPictureInPicture = state;
        if (cameraManager != null) {
            cameraManager.onPictureInPictureChanged(state);
        }
    }

    /**
     * Does nothing before attachMap, since no camera manager holds state yet.
     */
    public void saveState(Bundle bundle) {
        if (cameraManager != null) {
            cameraManager.onSaveInstanceState(bundle);
        }
    }

    /**
     * Uses map directly, so it needs attachMap first.
     */
    @Override
    public void setRotationEnabled(boolean enabled) {
        map.getUiSettings().setRotateGesturesEnabled(enabled);
    }

    /**
     * Updates both the destination element in the POI manager and the camera for the same
     * location.
     */
    @Override
    public void setPoiVisible(boolean visible, ILocation location) {
        poiManager.showDestination(visible, location);
        cameraManager.showLocation(visible, location);
    }

    /**
     * Creation order follows the constructor arguments: speedLimitManager before snapToRouteResolver,
     * cameraController before cameraManager, and cameraManager before overviewResolver and poiManager. State is
     * restored once cameraManager exists, and setupMap runs before onStart.
     */
    public void attachMap(MapboxMap mapboxMap, Bundle savedInstanceState, MapView mapView, boolean isAndroidAuto) {
        this.map = mapboxMap;
        this.mapView = mapView;
        // Create speed limit control
        speedLimitManager = new SpeedLimitManager(this, map);
        // Create snap to route control
        snapToRouteResolver = new SnapToRouteResolver(map, speedLimitManager);
        // Built from the context of the mapView argument; isAndroidAuto goes to both this
        // controller and the camera manager.
        cameraController = new CameraController(mapboxMap, mapView.getContext(), isAndroidAuto);
        // Create camera controller for navigation
        cameraManager = new CameraManager2(map, this, mapView, cameraController, cameraCallbacks, isAndroidAuto, getType() == MapMode.RESTARUTANTS);
        // Create partial overview resolver
        overviewResolver = new PartialOverviewResolver(cameraManager);
        // Create poi manager
        poiManager = new NaviElementsController(cameraManager,
                renderer,
                this);
        // From here on, style loads call onStart and the delayed reloadMap.
        this.mapView.addOnDidFinishLoadingStyleListener(this);
        restoreState(savedInstanceState);
        setupMap();
        cameraManager.attach();
        // Applies any picture-in-picture state recorded by setPictureInPicture before the map was
        // attached.
        cameraManager.onPictureInPictureChanged(inPictureInPicture);
        // On a first attach, initialized is false and map is now set, so this starts all helpers;
        // if already initialized, it returns at once.
        onStart();
    }

    /**
     * Inverts the map's debug-active flag and does nothing before attachMap.
     */
    public void toggleTraffic() {
        if (map == null) {
            return;
        }
        boolean isEnabled = map.isDebugActive();
        map.setDebugActive(!isEnabled);
    }

    public enum MapMode {
        POLYGON,
        DRIVE_STYLE,
        RESTARUTANTS,
        NAVI,
    }
}
