/*
 * A bound Android service that owns the map view's state and routes GPS, gesture, zoom and setting
 * events into one MapState shared by the camera, overlay, renderers and notifiers. onCreate builds
 * these objects around that MapState and the map settings, then binds LocationService; once it
 * connects, GPS fixes and status changes reach handleGpsLocation and handleGpsStatus. Most entry
 * points do nothing until updateLocation sets the ready flag, and release (also run from
 * onDestroy) stops the components, clears the flag, detaches the GPS listener and unbinds.
 * refreshMap is the common step: it recomputes zoom, rebuilds overlay objects when needed, and
 * flushes the overlay and labels. Clients get the instance through LocalBinder and register
 * MapListener callbacks for camera events.
 */
package pl.lorletix.pelnodex.mobi.android.map_old.service.view;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.location.GpsStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationListener;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationService;
import app.map.model.MapMode;
import pl.lorletix.pelnodex.mobi.android.common.services.map.listener.MapListener;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.position.NavigationPosition;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import app.prefs.PreferenceStore;
import pl.lorletix.pelnodex.mobi.android.map_old.data.coordinates.CleanCoordinates;
import pl.lorletix.pelnodex.mobi.android.map_old.service.data.RouteInfo;
import pl.lorletix.pelnodex.mobi.android.map_old.service.data.SpeedLimitState;
import pl.lorletix.pelnodex.mobi.android.map_old.service.data.speed.SpeedLimitChecker;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.objects.MapObject;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.overlay.MapOverlay;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.overlay.RouteStyle;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.overlay.labels.LabelState;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.camera.CameraController;
import pl.lorletix.pelnodex.mobi.android.map_old.service.view.camera.GestureTracker;
import pl.lorletix.pelnodex.mobi.android.map_old.view.listener.ViewListener;

/**
 * Centralny obiekt odpowiedzialny m.in. za przekazywanie informacji
 * o pozycji GPS do renderera. Zarządza wszystkimi typami widoków i
 * ich wyświetlaniem.
 */
public class MapService extends Service implements MapView, RouteListener {

    /**
     * Set to true only in updateLocation and back to false in release; it gates most handlers, so
     * GPS callbacks that arrive after binding but before the first updateLocation are mostly
     * ignored.
     */
    private boolean ready;

    /**
     * Null until onServiceConnected runs and again after release, which checks it before removing
     * the GPS listener.
     */
    private LocationService locationService;

    private MapSettings settings;
    private MapCamera mapCamera;
    private MapState mapState;
    private RouteState routeState;
    private MapOverlay mapOverlay;
    private MapRenderer mapRenderer;
    private RouteRenderer routeRenderer;
    private CameraController cameraController;
    private GestureTracker gestureTracker;
    private MapDataSource mapDataSource;
    /**
     * Latest location from updateLocation or from a non-null GPS fix; it may be null, and it is
     * used to centre the camera in refreshViews and to derive the compass bearing.
     */
    private Location lastLocation;
    /**
     * Map coordinates under the touch point at pan start or end, computed by
     * cameraController.unproject and exposed through getLastCoordinates.
     */
    private Coordinates lastCoordinates;
    private LabelState labelState;
    private OverlayNotifier overlayNotifier;
    private SpeedLimitState speedLimitState;
    /**
     * Created only when MAP_SPEED_LIMIT is enabled during onCreate, so every use checks both the
     * preference and null.
     */
    private SpeedLimitChecker speedLimitChecker;
    private NavigationNotifier navigationNotifier;

    private List<MapListener> mapListeners;
    /**
     * Wall-clock time in milliseconds of the last refresh pass that cleared the throttle; 0 means
     * no pass has run yet.
     */
    private long lastRefreshTime;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("MapService - onCreate");
        mapListeners = new ArrayList<MapListener>();
        // Created first because both MapRenderer and RouteRenderer receive this same instance.
        speedLimitState = new SpeedLimitState(this);
        // ustawienia mapy
        settings = (MapSettings) AppConfig.getMapSettings();
        // sesja renderowania, globalne z punktu widzenia renderera i cameraController
        mapState = new MapState(settings);
        // inicjalizacja statusu wyznaczania trasy
        routeState = new RouteState(settings);
        // domyslny obiekt kamery
        mapCamera = new MapCamera(mapState);
        // inicjalizacja renderera rysujacego obiekty na mapie
        mapOverlay = new MapOverlay(mapState);
        navigationNotifier = new NavigationNotifier(this, mapOverlay);
        // ustawienie renderera
        navigationNotifier.setOverlay(mapOverlay);
        mapDataSource = new MapDataSource(settings, mapOverlay);
        // obsluga gestow na ekranie
        gestureTracker = new GestureTracker(mapState);
        // kontroler widoku i kamery
        cameraController = new CameraController(mapState, gestureTracker);
        // inicjalizacja renderera narysowanych kafelków i viewportu
        mapRenderer = new MapRenderer(speedLimitState, mapState, mapOverlay, gestureTracker);
        labelState = new LabelState(mapState);
        mapRenderer.setLabelState(labelState);
        overlayNotifier = new OverlayNotifier(this);
        routeRenderer = new RouteRenderer(speedLimitState, settings, mapOverlay);
        // The preference is read only here, so enabling it later leaves the checker null and the
        // guarded calls skip it.
        if (AppPreferences.isEnabled(PreferenceKey2.MAP_SPEED_LIMIT)) {
            speedLimitChecker = new SpeedLimitChecker(mapState, settings);
        }
        // Camera lock follows the MAP_AUTO_ZOOM preference as it stands when the service is
        // created.
        setLocked(AppPreferences.isEnabled(PreferenceKey2.MAP_AUTO_ZOOM));
        // Binding is asynchronous; the GPS listener is attached only in onServiceConnected, so no
        // GPS callbacks arrive before that.
        bindService(new Intent(AppContext.getContext(), LocationService.class), locationConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.log("MapService - onDestroy");
        release();
    }

    /**
     * Hands one listener to the camera, overlay and data source; those fields exist only after
     * onCreate.
     */
    public void setViewListener(ViewListener viewListener) {
        mapCamera.setViewListener(viewListener);
        mapOverlay.setViewListener(viewListener);
        mapDataSource.setViewListener(viewListener);
    }

    public void refreshMap() {
        if (!ready) {
            return;
        }
        // Zoom is recomputed from the clean form of the current coordinates on each ready call and
        // stored in the shared state before the object list is read.
        final Coordinates coordinates = mapState.getCoordinates();
        final int zoom = ZoomCalculator.zoomFor((CleanCoordinates) coordinates.getCoordinatesClean());
        mapState.setZoom(zoom);
        final List<MapObject> objects = mapState.getMapObjects();
        final float currentScale = settings.getCurrent().getScale();

        // The overlay is cleared on each ready call, before the throttle check below.
        mapOverlay.clear();

        // Evaluated on every call so a changed route can bypass the time throttle; requestRefresh
        // resets routeState before calling here.
        final boolean rebuildRoute = routeState.checkChanged(coordinates);
        // A pass runs on the first call, when at least 6 ms have passed, or on a route rebuild;
        // for example, with the last pass at 1000 ms, a call at 1003 ms without a rebuild is
        // skipped and one at 1006 ms runs.
        if (lastRefreshTime == 0 || System.currentTimeMillis() - lastRefreshTime >= 6 || rebuildRoute) {
            lastRefreshTime = System.currentTimeMillis();
            // New objects are pushed to the overlay, map renderer and route renderer only when the
            // overlay cannot reuse the current list at the current scale, or when the route must
            // be rebuilt.
            if (!mapOverlay.canReuse(objects, currentScale) || rebuildRoute) {
                mapOverlay.setObjects(objects);
                mapRenderer.clear();
                routeRenderer.setObjects(objects);
                // Navigation position and overlay update notifications go out only after the new
                // objects are in place.
                notifyNavigationPosition();
                overlayNotifier.notifyUpdate();
            }
            // Flush and label update run on every pass that clears the throttle, even when the
            // object list was reused.
            mapOverlay.flush();
            updateLabels();
        }
    }

    @Override
    public void requestRefresh() {
        routeState.reset();
        refreshMap();
    }

    /**
     * A location set from outside the GPS flow: compass and tracking are turned off, the bearing
     * is set to north, a full refresh is forced and listeners get onChanged; null input or a
     * service that is not ready is ignored.
     */
    public void onLocationChanged(Location location) {
        if (ready && location != null) {
            mapCamera.setCompass(false);
            mapCamera.setTracking(false);
            mapCamera.setLocation(location);
            mapCamera.setBearing(0);
            requestRefresh();
            for (final MapListener mapListener : mapListeners) {
                mapListener.onChanged();
            }
        }
    }

    /**
     * The call that makes the service ready; renderers are prepared first, then the current GPS
     * status and last known location from LocationProvider are applied at once, so the camera does
     * not wait for the next callback.
     */
    public void updateLocation(final Location location, final boolean gpsOn) {
        lastLocation = location;
        // lekkie preinicjalizacje
        mapRenderer.prepare();
        routeRenderer.prepare();
        // Must be set before the handler calls below, because they return early when not ready.
        ready = true;
        mapState.setLocation(lastLocation);
        mapState.setPerspective(isPerspective());
        mapCamera.setFollowing(false);
        handleGpsStatus(LocationProvider.gpsStatus);
        // When the provider has a last location, it replaces the location passed in as
        // lastLocation.
        handleGpsLocation(LocationProvider.getLastLocation());
        if (gpsOn) {
            // gps dostępny przekazuj pozycję
            mapCamera.setCompass(true);
            mapCamera.setTracking(true);
            // Re-reads status and the provider's current location, then turns following on.
            enableGpsMode();
        } else {
            // brak gps, ustaw na lokalizacji startowej
            mapCamera.setCompass(false);
            mapCamera.setTracking(false);
            // Without GPS the map is refreshed at the location passed in.
            requestRefresh();
        }
    }

    /**
     * lastLocation is stored even before ready; the camera, refresh and speed checker are updated
     * only when ready, and refreshMap runs only while the camera reports movement.
     */
    private void handleGpsLocation(Location location) {
        if (location != null) {
            lastLocation = location;
            if (ready) {
                mapCamera.updateLocation(location);
                if (mapCamera.isMoving()) {
                    refreshMap();
                }
                if (AppPreferences.isEnabled(PreferenceKey2.MAP_SPEED_LIMIT) && speedLimitChecker != null) {
                    speedLimitChecker.onLocation(location);
                }
                mapCamera.update();
            }
        }
    }

    /**
     * If GPS becomes ACTIVE while the user is panning, panning is cleared and tracking resumes;
     * the camera's active flag always mirrors whether the status is ACTIVE.
     */
    private void handleGpsStatus(GpsStatus gpsStatus) {
        if (ready) {
            if (gpsStatus == GpsStatus.ACTIVE && mapCamera.isPanning()) {
                mapCamera.setPanning(false);
                // Panning is cleared before this call, which itself leads back into
                // handleGpsStatus through enableGpsMode.
                setLocationActive(true);
            }
            mapCamera.setActive(gpsStatus == GpsStatus.ACTIVE);
            mapCamera.update();
        }
    }

    /**
     * Uses getCurrentLocation rather than the last known location used in updateLocation.
     */
    private void enableGpsMode() {
        if (ready) {
            handleGpsStatus(LocationProvider.gpsStatus);
            handleGpsLocation(LocationProvider.getCurrentLocation());
            // odpalam autoaktualizacja kursu oraz pozycji
            mapCamera.setFollowing(true);
        }
    }

    /**
     * button marks an explicit user request: tracking resumes when GPS is ACTIVE or the button was
     * pressed, and otherwise the camera is put into panning mode.
     */
    public void setLocationActive(boolean button) {
        if (ready) {
            // gdy gps był przesunięty i ok lub ktoś kliknał ok
            if (LocationProvider.gpsStatus == GpsStatus.ACTIVE || button) {
                mapCamera.setTracking(true);
                enableGpsMode();
                for (final MapListener mapListener : mapListeners) {
                    mapListener.onActivated();
                }
            } else if (!button) {
                // wyłacza gdy aktywne było widoczne (ale gps nieaktywny), a przeciagnięto ekran
                mapCamera.setPanning(true);
            }
        }
    }

    public CameraController getCameraController() {
        return cameraController;
    }

    public Coordinates getCoordinates() {
        return mapState.getCoordinates();
    }

    /**
     * Ignored before ready, whereas getMapSource always answers.
     */
    public void setMapSource(MapMode source) {
        if (ready) {
            mapDataSource.setSource(source);
            requestRefresh();
        }
    }

    public MapMode getMapSource() {
        return mapDataSource.getSource();
    }

    /**
     * Returns early when not ready or when settings refuse a further zoom in; the overlay is
     * flushed, invalidated and re-rendered before the camera tilt is set from getBearing and the
     * views are refreshed.
     */
    public void zoomIn() {
        if (!ready || !settings.canZoomIn()) {
            return;
        }
        mapOverlay.flush();
        mapOverlay.invalidate();
        // dla fokusa renderer aktualnie renderuje dla tego samego zooma co ma overlay
        mapOverlay.requestRender();
        mapCamera.setTilt(getBearing());
        if (AppPreferences.isEnabled(PreferenceKey2.MAP_SPEED_LIMIT) && speedLimitChecker != null) {
            speedLimitChecker.reset();
        }
        refreshViews();
        updateLabels();
    }

    /**
     * Same sequence as zoomIn, guarded by canZoomOut, but it sets the camera rotation instead of
     * the tilt.
     */
    public void zoomOut() {
        if (!ready || !settings.canZoomOut()) {
            return;
        }
        mapOverlay.flush();
        mapOverlay.invalidate();
        // dla fokusa renderer aktualnie renderuje dla tego samego zooma co ma overlay
        mapOverlay.requestRender();
        mapCamera.setRotation(getBearing());
        if (AppPreferences.isEnabled(PreferenceKey2.MAP_SPEED_LIMIT) && speedLimitChecker != null) {
            speedLimitChecker.reset();
        }
        refreshViews();
        updateLabels();
    }

    /**
     * Proceeds only when settings.setZoomLevel returns true; unlike zoomIn it does not flush the
     * overlay or reset the speed checker.
     */
    public void onSettingChanged(ZoomLevel zoomLevel) {
        if (ready && settings.setZoomLevel(zoomLevel)) {
            mapOverlay.invalidate();
            mapOverlay.requestRender();
            mapCamera.setTilt(getBearing());
            refreshViews();
        }
    }

    /**
     * The zoom is saved after the refresh, so the stored value matches what settings hold once the
     * map is redrawn; lastLocation may still be null when the camera is centred.
     */
    private void refreshViews() {
        mapOverlay.prepare();
        mapCamera.centerOn(lastLocation);
        refreshMap();
        saveZoomPreference();
    }

    private void updateLabels() {
        // Labels update only above zoom 8: zoom 9 updates them, zoom 8 does not.
        if (mapOverlay != null && settings != null && settings.getZoom() > 8) {
            mapOverlay.updateLabels();
        }
    }

    /**
     * The bearing configured for the current display camera, returned only in perspective mode;
     * otherwise 0.
     */
    private float getBearing() {
        final float bearing = settings.getCurrent().getDisplay().getCamera().getBearing();
        return !isPerspective() ? 0 : bearing;
    }

    /**
     * Stores the settings zoom under GL_MAP_ZOOM with a synchronous commit.
     */
    private void saveZoomPreference() {
        final SharedPreferences.Editor editor = PreferenceStore.getInstance(this).getDefaultPrefs().edit();
        editor.putInt("GL_MAP_ZOOM", settings.getZoom());
        editor.commit();
    }

    /**
     * With compass on, the map bearing is the negated heading, so a heading of 90 degrees gives
     * -90; it is 0 when compass is off or no location is known.
     */
    public void setCompassMode(boolean enabled) {
        if (ready) {
            float bearing = 0;
            if (enabled && lastLocation != null) {
                bearing = -lastLocation.getBearing();
            }
            mapCamera.setCompass(enabled);
            mapCamera.setBearing(bearing);
            refreshMap();
        }
    }

    public float getTilt() {
        return mapCamera.getTilt();
    }

    /**
     * Updates the shared state and persists GL_MAP_PERSPECTIVE, which isPerspective reads back,
     * then turns following on and forces a refresh.
     */
    public void setPerspective(boolean enabled) {
        if (ready) {
            mapState.setPerspective(enabled);
            mapCamera.setFollowing(true);
            final SharedPreferences.Editor editor = PreferenceStore.getInstance(this).getDefaultPrefs().edit();
            editor.putBoolean("GL_MAP_PERSPECTIVE", enabled);
            editor.commit();
            requestRefresh();
        }
    }

    public boolean isPerspective() {
        // Read from preferences on each call, not from mapState; it is true when the key is
        // absent.
        return PreferenceStore.getInstance(this).getDefaultPrefs().getBoolean("GL_MAP_PERSPECTIVE", true);
    }

    public void setLocked(boolean locked) {
        mapCamera.setLocked(locked);
    }

    public void onScale(float factor) {
        if (ready) {
            mapCamera.setCompass(false);
            mapCamera.setScale(factor);
            for (final MapListener mapListener : mapListeners) {
                mapListener.onScaled();
            }
        }
    }

    /**
     * Any drag drops panning, tracking and compass; only the first drag event of a gesture, while
     * the dragging flag is still false, pauses rendering and notifies listeners, and onTouchEnd
     * clears the flag again.
     */
    public void onDrag(float distX, float distY) {
        if (ready) {
            mapCamera.setPanning(false);
            mapCamera.setTracking(false);
            mapCamera.setCompass(false);
            mapCamera.drag(distX, distY);
            if (!mapCamera.isDragging()) {
                stopRendering();
                for (final MapListener mapListener : mapListeners) {
                    mapListener.onChanged();
                }
            }
            mapCamera.setDragging(true);
        }
    }

    /**
     * Not gated by ready: rendering is paused and the start point is unprojected before listeners
     * hear of the pan.
     */
    public void onPanStart(float x, float y) {
        stopRendering();
        lastCoordinates = cameraController.unproject(x, y, true);
        for (final MapListener mapListener : mapListeners) {
            mapListener.onPanStarted();
        }
    }

    public void onPanEnd(float x, float y) {
        lastCoordinates = cameraController.unproject(x, y, false);
        for (final MapListener mapListener : mapListeners) {
            mapListener.onPanEnded();
        }
        // The overlay is re-centred only after listeners have been notified.
        mapOverlay.setCenter(lastCoordinates);
    }

    public void onTouchEnd() {
        // The refresh runs while the camera still reports dragging; the flag is cleared
        // afterwards.
        refreshMap();
        mapCamera.setDragging(false);
    }

    public void stopRendering() {
        mapOverlay.pause();
    }

    public Coordinates getLastCoordinates() {
        return lastCoordinates;
    }

    private void notifyNavigationPosition() {
        final NavigationPosition position = mapState.getNavigationPosition();
        final Coordinates coordinates = mapState.getCoordinates();
        // Nothing is sent unless both a navigation position and coordinates exist.
        if (position != null && coordinates != null) {
            navigationNotifier.notifyPosition(position, coordinates);
        }
    }

    public void addMapListener(MapListener listener) {
        // Duplicate registrations are ignored, so each listener gets one callback per event.
        if (!mapListeners.contains(listener)) {
            mapListeners.add(listener);
        }
    }

    public boolean removeMapListener(MapListener listener) {
        // Returns false when the listener was not registered.
        return mapListeners.remove(listener);
    }

    /**
     * Gives clients in the same process direct access to the running service instance.
     */
    public class LocalBinder extends Binder {

        public MapService getService() {
            return MapService.this;
        }
    }

    @Override
    public void onRouteUpdated(RouteInfo route, RouteStyle style) {
        mapCamera.onRouteUpdated(route, style);
    }

    @Override
    public void onRouteChanged(RouteInfo routeInfo) {
        mapCamera.onRouteChanged(routeInfo);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Created with the service, so onBind returns the same binder on every bind.
     */
    private final IBinder binder = new LocalBinder();

    // GPS
    private LocationListener gpsListener = new LocationListener() {

        @Override
        public void onGpsLocationChanged(Location location) {
            handleGpsLocation(location);
        }

        @Override
        public void onCoarseLocationChanged(Location location) {
        }

        @Override
        public void onGpsStatusChanged(GpsStatus gpsStatus) {
            handleGpsStatus(gpsStatus);
        }
    };

    private ServiceConnection locationConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocationService.LocationBinder, and the GPS listener is
            // registered as soon as the service is reachable.
            locationService = ((LocationService.LocationBinder) service).getService();
            locationService.addListener(gpsListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    };

    /**
     * Tears down in order: components stop, ready is cleared so late callbacks return early, the
     * GPS listener is detached, the service is unbound, and the map renderer is disposed last,
     * after it has been stopped.
     */
    public void release() {
        AppLog.log("MapService - release");
        speedLimitState.stop();
        mapRenderer.stop();
        routeRenderer.stop();
        mapOverlay.destroy();
        navigationNotifier.stop();
        if (AppPreferences.isEnabled(PreferenceKey2.MAP_SPEED_LIMIT) && speedLimitChecker != null) {
            speedLimitChecker.stop();
        }
        overlayNotifier.stop();
        ready = false;
        if (locationService != null) {
            locationService.removeListener(gpsListener);
            locationService = null;
        }
        // unbindService throws IllegalArgumentException when no binding is held, for example on a
        // second release, and that case is ignored.
        try {
            unbindService(locationConnection);
        } catch (IllegalArgumentException e) {
            // nie jest zbindowany
        }
        mapRenderer.dispose();
    }

}
