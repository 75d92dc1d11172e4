/*
 * Hosts the navigation components and relays their callbacks to one another. onCreate builds a
 * single NavigationConstants instance and hands it to the route service, route calculator,
 * alternative routes, geocode cache and route manager. The service then registers itself as the
 * listener for each of them. Checkpoints, route results, route updates and state changes pass
 * through the listener methods here to the components that need them, and each change is also
 * written into one NaviStateManager snapshot that is passed to eventBus.c. Positions from bus
 * subscriptions and a broadcast receiver go to the components through updateLocation. Every
 * component exists only between onCreate and onDestroy.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.navigation;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.AdjustedLocationEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.LocationEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.map.events.DistanceToRouteEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.alternative.AlternativeListener;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.alternative.AlternativeRoutes;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.calculation.NavigatorListener;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.calculation.RouteCalculator;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.calculation.RouteResult;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.data.NavigationConstants;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationEventType;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.manager.NavigationListener;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.manager.RouteManager;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.route.RouteService;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.route.RouteServiceListener;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.route.RouteStatus;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.routing.RouteUpdate;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.routing.RoutingListener;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.state.NaviStateManager;
import app.roadservice.model.LabelPatternType;
import app.roadservice.model.NearestPoiType;
import app.gps.model.Checkpoint;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.geocode2.GeoMath;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class NaviService extends Service implements NavigatorListener, NavigationListener,
        AlternativeListener, RoutingListener, RouteServiceListener {

    /**
     * Set true in onCreate and false in onDestroy; it is static, so it shows whether an instance
     * exists in the process.
     */
    public static boolean running = false;

    private Bus eventBus;
    private RouteService navigator;
    private RouteCalculator routeCalculator;
    private GeocodeCache geocodeCache;
    private AlternativeRoutes alternativeRoutes;
    /**
     * Last value reported through onStateChanged; it starts as INACTIVE and gates the distance
     * check in onNewAdjustedLocationEvent.
     */
    private NavigationState state;
    private RouteManager routeManager;

    /**
     * Final entry of the most recent non-empty list passed to setCheckpoints; an empty or null
     * list leaves the previous value in place.
     */
    private Checkpoint lastCheckpoint;
    private boolean voiceEnabled = true;
    /**
     * One shared instance passed to every component constructor below, so all of them work on the
     * same route data.
     */
    private NavigationConstants routeData;
    /**
     * Collects the running flag, checkpoints, route update, route result and state; after each
     * change the whole snapshot is passed to eventBus.c.
     */
    private NaviStateManager naviState;

    private BroadcastReceiver calculateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast matching NavigationConstants.ACTION reaches here, but the receiver
            // acts only once the current event is CALCULATE_COMPLETED. It then feeds the last
            // known position so the finished calculation is matched to it at once.
            if (NavigationConstants.CurrentEvent.getEventType().equals(NavigationEventType.CALCULATE_COMPLETED)) {
                updateLocation(LocationProvider.getLastLocation());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        this.eventBus = AppContext.getEventBus();

        AppLog.info("NaviService - onCreate");
        running = true;

        state = NavigationState.INACTIVE;

        // Created first because every component constructor below takes it.
        routeData = new NavigationConstants();

        navigator = new RouteService(this, routeData);
        navigator.setListener(this);

        routeCalculator = new RouteCalculator(routeData);
        // The service listens both to the calculator and to its route updater, which is how
        // onRouteResult and onRouteUpdate reach it.
        routeCalculator.getRouteUpdater().setListener(this);
        routeCalculator.setListener(this);

        alternativeRoutes = new AlternativeRoutes(routeData,
                AppConfig.getInstance().getConfiguration().getAlternativeRoutesConfig());
        alternativeRoutes.setListener(this);

        geocodeCache = new GeocodeCache(routeData);

        routeManager = new RouteManager(routeData);
        routeManager.setListener(this);

        naviState = new NaviStateManager();

        // Reads the stored preference and writes the same value back through setVoiceEnabled.
        setVoiceEnabled(AppPreferences.getBoolean(PreferenceKey2.NAVI_VOICE_MESSAGE));

        // Bus and broadcast registration come after every component and listener is in place, so
        // incoming events never find an unset field.
        eventBus.register(this);

        AppContext.getContext().registerReceiver(calculateReceiver, new IntentFilter(
                NavigationConstants.ACTION));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        naviState.setRunning(true);
        eventBus.c(naviState);
        AppLog.info("NaviService - onStartCommand");

        if (intent != null && intent.getExtras() != null) {

            // getInt returns 0 when the key is absent, which matches no case, so such an intent
            // only marks the service as running.
            int command = intent.getExtras().getInt("nav_ac");

            switch (command) {
                case 1:
                    // navigate to destination
                    NavigationBroadcasts.setActive(false);
                    // If the intent yields no destination, nothing is tracked or navigated.
                    Coordinates destination = Coordinates.parseFrom(intent);
                    if (destination != null) {
                        Tracker t = Analytics2.getTracker(Analytics2.TrackerType.DASHBOARD_TRACKER);
                        if (t != null) {
                            t.send(new HitBuilders.EventBuilder()
                                    .setCategory("Navigation")
                                    .setAction("NavigateTo")
                                    .setLabel(destination.toString())
                                    .build());
                        }

                        navigator.navigateTo(destination, true, false);
                    }
                    break;

                case 2:
                    // stop navigation
                    navigator.stop();
                    break;

                case 4:
                    // find nearest POI
                    NearestPoiType poiType = NearestPoiType.values()[intent.getIntExtra(
                            "nearest_poi_type", 0)];
                    LabelPatternType poiLabelPatternType = LabelPatternType.values()[intent.getIntExtra(
                            "poi_label_pattern_type", 0)];
                    navigator.findNearest(poiType, poiLabelPatternType, false);
                    break;
            }

        }

        // With START_NOT_STICKY, Android does not recreate the service after its process is killed
        // unless a new start intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        naviState.setRunning(false);
        eventBus.c(naviState);
        AppLog.info("NaviService - onDestroy");
        running = false;

        // Leaving the bus before the components are destroyed keeps location events from reaching
        // destroyed components.
        eventBus.unregister(this);

        navigator.destroy();
        geocodeCache.destroy();
        routeCalculator.destroy();
        alternativeRoutes.destroy();
        routeManager.destroy();

        // Must pair with the registerReceiver call in onCreate; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        AppContext.getContext().unregisterReceiver(calculateReceiver);

    }

    /**
     * Resets every component and then replays the last known position, so a new navigating session
     * starts from reset component state.
     */
    private void refreshAll() {
        navigator.reset();
        geocodeCache.reset();
        routeCalculator.reset();
        alternativeRoutes.reset();
        routeManager.reset();

        updateLocation(LocationProvider.getLastLocation());
    }

    @Subscribe
    public void onNewLocation(LocationEvent event) {
        updateLocation(event.getLocation());
    }

    @Subscribe
    public void onNewAdjustedLocationEvent(AdjustedLocationEvent event) {
        Location location = event.getLocation();
        // Runs only while navigating and only once a destination checkpoint exists; the distance
        // is measured to the last checkpoint. Example: at 1800 m an event with 1800 is sent, while
        // at 2500 m or more nothing is sent.
        if (getState() == NavigationState.NAVIGATING && lastCheckpoint != null) {
            int distance = GeoMath.distanceMeters(location, lastCheckpoint.getCoordinates());
            if (distance < 2500) {
                eventBus.c(new DistanceToRouteEvent(distance));
            }
        }

    }

    /**
     * A null location is dropped. While the route is NEW_ROUTE and the calculation has not
     * completed, only the calculator gets the position, and only if its request is ready. In every
     * other case the navigator, calculator and manager all get it.
     */
    private void updateLocation(Location location) {
        if (location != null) {

            if (navigator != null && navigator.getStatus() == RouteStatus.NEW_ROUTE && !NavigationConstants.CurrentEvent.getEventType().equals(NavigationEventType.CALCULATE_COMPLETED)) {
                if (routeCalculator != null && routeCalculator.getCalculation().getRequest().isReady() && routeCalculator != null) {
                    routeCalculator.updateLocation(location);
                }
            } else {
                if (navigator != null)
                    navigator.updateLocation(location);
                if (routeCalculator != null)
                    routeCalculator.updateLocation(location);
                if (routeManager != null)
                    routeManager.updateLocation(location);
            }

        }
    }

    @Override
    public void setCheckpoints(List<Checkpoint> points) {
        if (points != null && points.size() > 0)
            lastCheckpoint = points.get(points.size() - 1);
        routeCalculator.setCheckpoints(points);
        alternativeRoutes.setCheckpoints(points);
        routeManager.setCheckpoints(points);
        naviState.setCheckpoints(points);
        eventBus.c(naviState);
        // Replays the last position so the new checkpoints are evaluated at once instead of
        // waiting for the next fix.
        updateLocation(LocationProvider.getLastLocation());
    }

    @Override
    public void updateGeocodeCheckpoints(List<Checkpoint> checkpoints) {
        // Unlike setCheckpoints, geocode checkpoints go only to the navigator and the geocode
        // cache.
        navigator.setCheckpoints(checkpoints);
        geocodeCache.setCheckpoints(checkpoints);
    }

    @Override
    public void onRouteUpdate(RouteUpdate update) {
        navigator.onRouteUpdate(update);
        routeManager.onRouteUpdate(update);
        naviState.setRouteUpdate(update);
        eventBus.c(naviState);
    }

    @Override
    public void setCheckpoint(Checkpoint checkpoint) {
        routeCalculator.setCheckpoint(checkpoint);
    }

    @Override
    public void resetRoute() {
        routeCalculator.resetRoute();
    }

    @Override
    public void onRouteResult(RouteResult result) {
        navigator.onRouteResult(result);
        routeManager.onRouteResult(result);
        // refresh comes after onRouteResult, so the manager refreshes while already holding the
        // new result.
        routeManager.refresh();
        naviState.setRouteResult(result);
        eventBus.c(naviState);
    }

    @Override
    public void stopNavigation() {
        navigator.stop();
    }

    @Override
    public void onStateChanged(NavigationState naviState) {
        // The field is set before refreshAll, so getState already returns the new value during the
        // reset. The parameter shadows the snapshot field, which is why this.naviState is used
        // below.
        this.state = naviState;
        if (naviState == NavigationState.NAVIGATING) {
            refreshAll();
        }
        this.naviState.setState(naviState);
        eventBus.c(this.naviState);
        // The state is also sent through NavigationBroadcasts, in addition to the bus snapshot.
        NavigationBroadcasts.broadcastState(naviState);
    }

    @Override
    public void onRouteStatusChanged(RouteStatus status) {
        // The status value is ignored; any status change refreshes the geocode cache.
        geocodeCache.refresh();
    }

    @Override
    public void onSoundRequested(int code) {
        // Requested sounds are dropped while voice messages are off.
        if (voiceEnabled) {
            SoundPlayer.play(new int[]{code});
        }
    }

    public NavigationState getState() {
        return state;
    }

    /**
     * Persisting the flag means the next onCreate starts with the same setting.
     */
    public void setVoiceEnabled(boolean enabled) {
        this.voiceEnabled = enabled;
        AppPreferences.putBoolean(PreferenceKey2.NAVI_VOICE_MESSAGE, enabled);
    }

    public RouteService getNavigator() {
        return navigator;
    }

    public GeocodeCache getGeocodeCache() {
        return geocodeCache;
    }

    public AlternativeRoutes getAlternativeRoutes() {
        return alternativeRoutes;
    }

    // Binding objects
    public class LocalBinder extends Binder {

        /**
         * Lets a client bound in the same process call the service's public methods directly.
         */
        public NaviService getService() {
            return NaviService.this;
        }
    }

    ;

    /**
     * Created once per service instance and returned for every bind request.
     */
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
