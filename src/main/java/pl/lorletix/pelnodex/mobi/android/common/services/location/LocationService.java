/*
 * Runs a started and bound Android service that gets fixes from a location source built on a
 * Google location client and a GPS provider, then vets, corrects and publishes them. Each fix from
 * the source's listener goes through processLocation, which checks it, fixes up bearing and time,
 * and stores it in LocationProvider's static currentLocation and cachedLocation. It then hands the
 * fix to registered LocationListeners, to the event bus and to LocationProcessors. A Timer thread
 * watches how long ago a fix was processed and flips the shared GPS status to inactive when fixes
 * stop. Dependent app services are started once for the first coarse or last-known fix and once
 * for the first accepted fix.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.ads.AdsManager;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.background.BackgroundServiceActions;
import app.crashlog.feature.ConsoleFileTagLogger;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import app.clock.ElapsedRealtimeClock;
import app.clock.Clock;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.FusedLocationEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.GpsStatusEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.LocationEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.events.RawLocationEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.location.filter.FusedLocationVerifier;
import app.config.google.GoogleLocationClient;
import app.location.filter.LocationJumpFilter;
import app.location.filter.LocationTransformer;
import app.location.provider4.GpsLocationProvider;
import pl.lorletix.libraries.google.location.GoogleLocationProvider;
import app.location.filter.LocationProcessor;
import app.location.service.LocationFilter;
import pl.lorletix.pelnodex.mobi.android.common.services.location.processor.LastLocationProcessor;
import app.location.service.LocationHolder;
import pl.lorletix.pelnodex.mobi.android.common.services.location.source.LocationHolderImpl;
import pl.lorletix.pelnodex.mobi.android.common.services.messages.MessagesThrottle;
import app.simulator.Simulator;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.services.sunposition.SunPositionUpdater;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.device.SpeedUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.notification.LaunchTargetHolder;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class LocationService extends Service {

    /**
     * Bound to the thread that builds the service; setGpsEnabled and injectLocation post onto it,
     * and onDestroy drops anything still queued.
     */
    private Handler handler = new Handler();
    /**
     * Guarded by synchronizing on the list itself; addListener keeps entries unique.
     */
    private final List<LocationListener> listeners = new ArrayList<>();
    private final List<LocationProcessor> locationProcessors = new ArrayList<>();
    private final LocationHolder locationHolder = new LocationHolderImpl();
    private final IBinder binder = new LocationBinder();

    /**
     * Decides in processLocation whether a fix is kept, and is told when GPS is switched on or
     * off.
     */
    private app.location.filter.LocationFilter locationAcceptor = new LocationJumpFilter();

    /**
     * Becomes true once onLocationChanged takes a live, non-mock path; until then
     * startLocationUpdates zeroes the speed of the seeded last-known fix.
     */
    private boolean hasFix = false;
    /**
     * These two flags make each path call startDependentServices at most once, so it can run at
     * most twice in all: once from startBackgroundServices and once from startFullServices.
     */
    private boolean fullRequested;
    private boolean coarseRequested;

    private Timer statusTimer;

    private final Clock timeSource = new ElapsedRealtimeClock();

    private x.c.e.b.location.LocationProvider locationSource;

    private static final boolean navroadDvrEnabled = !AppConfig.isLite() && AppPreferences
            .getInt(PreferenceKey2.APP_DVR_MODE) < DvrMode.PELNODEX_DVR_NAVROAD.getValue();
    /**
     * Written by processLocation and read from the status Timer thread, hence volatile.
     */
    private volatile long lastUpdateTime;

    /**
     * Bearing of the last fix that moved at 6 km/h or more; starts at 0, so a slow first fix gets
     * bearing 0.
     */
    private float lastBearing;
    /**
     * Keyed by Location.getProvider(); onCreate registers only the "fused" entry, and fixes from
     * any other provider pass through unchanged.
     */
    private Map<String, LocationTransformer> locationVerifiers;
    /**
     * Optional and set from outside; it only changes what FusedLocationEvent carries, never what
     * listeners receive.
     */
    private LocationFilter locationFilter;
    /**
     * A copy of the previous accepted fix, used to keep its bearing when the next fix is under 5
     * km/h.
     */
    private Location lastLocation;
    private LocationCache locationCache;

    private x.c.e.b.location.LocationProvider.LocationProviderListener locationListener = new x.c.e.b.location.LocationProvider.LocationProviderListener() {

        @Override
        public void onLocationChanged(Location location) {
            // The raw event gets its own copy, so stamping a new time does not touch the fix that
            // is processed below.
            if (location != null) {
                Location raw = new Location(location);
                raw.setTime(timeSource.getTime());
                AppContext.eventBus().post(new RawLocationEvent(raw));
            }
            // While the cached location is in use, the incoming fix is ignored and the stored
            // current location is processed again.
            if (LocationProvider.useCachedLocation) {
                processLocation(LocationProvider.currentLocation);
            } else {
                AppLog.log("LocationService - OldLocation - onLocationChanged: " + location);
                // A mock fix is never processed; the app refreshes, broadcasts a location change
                // and shows an error toast. A null location is not mock, so it still sets hasFix
                // and then does nothing in processLocation.
                if (isMockLocation(location)) {
                    Context context = AppContext.context;
                    AppContext.refresh();
                    context.sendBroadcast(new Intent(AppState.locationChangedAction));
                    Toast.makeText(AppContext.context, AppContext.context.getText(R.string.services_error_message_location), Toast.LENGTH_LONG).show();
                } else {
                    LocationProvider.pendingCoarse = false;
                    hasFix = true;
                    processLocation(location);
                }
            }
        }

        @Override
        public void onCoarseLocationChanged(Location location) {
            // Coarse fixes are used only while GPS is not ACTIVE and no simulator runs. They skip
            // processLocation, so they set only cachedLocation, never currentLocation or the
            // status timestamp.
            if (LocationProvider.useCachedLocation) {
                processLocation(LocationProvider.currentLocation);
            } else if (!AppPreferences.getBoolean(PreferenceKey2.DEVELOPER_SIMULATOR) && !Simulator.active &&
                    LocationProvider.gpsStatus != GpsStatus.ACTIVE) {
                correctTime(location);
                LocationProvider.pendingCoarse = false;
                LocationProvider.cachedLocation = location;
                notifyCoarseLocation(location);
                startBackgroundServices();
            }
        }

        @Override
        public void onGpsEnabledChanged(boolean enabled) {
            // Forwarded so the jump filter knows whether GPS is switched on.
            locationAcceptor.setGpsStatus(enabled);
        }

    };

    /**
     * Static helpers so callers need not build the intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        context.startService(intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, LocationService.class);
        context.stopService(intent);
    }

    /**
     * The listener is attached before startLocationUpdates starts the source, so no early callback
     * is lost. If the app is shutting down, the service stops itself without starting updates; the
     * timer only runs outside the lite build.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        locationSource = new GoogleLocationProvider(new GoogleLocationClient(getApplicationContext()), new GpsLocationProvider(getApplicationContext()));
        locationSource.setListener(locationListener);
        locationProcessors.add(new LastLocationProcessor(new ConsoleFileTagLogger("LastLocation")));
        locationVerifiers = new HashMap<>();
        locationVerifiers.put("fused", new FusedLocationVerifier());
        locationCache = new LocationCache(getApplicationContext());
        locationCache.start();
        AppContext.eventBus().register(this);
        AppContext.refresh();
        if (AppState.isShutdown()) {
            stopSelf();
        } else {
            if (!AppConfig.isLite()) {
                startStatusTimer();
            }
            startLocationUpdates();
        }

    }

    /**
     * START_STICKY lets the system recreate the service with a null intent, which is why the
     * intent is checked first. ACTION_START moves the service into the foreground with
     * notification id 1416, and on any failure it only logs and keeps running.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Only a GoogleLocationProvider has enableGoogle; onCreate always builds one, but the
            // check keeps the cast from failing if the source changes.
            if (intent.hasExtra("GoogleLocationEnabledExtra") && intent.getBooleanExtra("GoogleLocationEnabledExtra", false) && locationSource instanceof GoogleLocationProvider) {
                ((GoogleLocationProvider) locationSource).enableGoogle();
            }

            if (intent.hasExtra(BackgroundServiceActions.EXTRA_ACTION) && !AppConfig.isLite()) {
                String action = intent.getStringExtra(BackgroundServiceActions.EXTRA_ACTION);
                if (action.equals(BackgroundServiceActions.ACTION_START)) {
                    try {
                        LaunchTargetHolder.prepareForeground();
                        startForeground(1416, LaunchTargetHolder.buildNotification());
                        LaunchTargetHolder.finishForeground();
                        AppLog.log("ForegroundEnabled!");
                    } catch (Exception e) {
                        AppLog.log("ForegroundDisabled");
                    }
                } else if (action.equals(BackgroundServiceActions.ACTION_STOP)) {
                    stopForeground(true);
                    LaunchTargetHolder.clearForeground();
                }
            }
        }
        return START_STICKY;
    }

    /**
     * Seeds the shared current and cached location from the source unless the simulator is both
     * enabled in preferences and active. An IllegalArgumentException from the source is logged and
     * startup goes on.
     */
    private void startLocationUpdates() {
        AppLog.log("LocationService startLocationService");
        locationSource.start();
        try {
            if (!AppPreferences.getBoolean(PreferenceKey2.DEVELOPER_SIMULATOR) || !Simulator.active) {
                LocationProvider.currentLocation = locationSource.lastLocation();
                LocationProvider.cachedLocation = locationSource.cachedLocation();
                if (LocationProvider.currentLocation != null) {
                    startBackgroundServices();
                }
                if (LocationProvider.currentLocation != null && !hasFix) {
                    // The seeded fix is a stored one, so it reports zero speed until a live fix
                    // has arrived.
                    LocationProvider.currentLocation.setSpeed(0);
                }
            }
        } catch (IllegalArgumentException e) {
            AppLog.log(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopStatusTimer();
        LocationProvider.gpsStatus = GpsStatus.INACTIVE;
        locationCache.stop();
        shutdown();
        AppLog.log("Foreground onDestroy ");
        locationSource.stop();
        handler.removeCallbacksAndMessages(null);
        AppContext.eventBus().unregister(this);
    }

    // Before API 18 there is no per-location mock flag, so the global setting is checked instead.
    private boolean isMockLocation(Location location) {
        // A null location counts as not mock.
        return location != null && (Build.VERSION.SDK_INT >= 18 ? location.isFromMockProvider() : !Settings.Secure.getString(
                AppContext.context.getContentResolver(), "mock_location").equals("0"));
    }

    /**
     * Works on the verified copy, but the 5 and 360 km/h checks use the raw fix's speed, not the
     * verified speed. Any verified speed above 5 km/h unmutes the app.
     */
    public void processLocation(Location location) {
        if (location != null) {
            Location fusedLocation;
            if(locationVerifiers.get(location.getProvider())!=null) {
                fusedLocation = locationVerifiers.get(location.getProvider()).verify(new Location(location));
                AppLog.log("GoogleLocation verified: " + fusedLocation.toString() + " " + location.getTime());
            } else {
                fusedLocation = location;
            }
            int speed = SpeedUtils.msToKmh(location.getSpeed());
            if (SpeedUtils.msToKmh(fusedLocation.getSpeed()) > 5) {
                AppContext.refresh();
                if (AppState.isMuted()) {
                    AppContext.refresh();
                    AppState.setMuted(false);
                }
            }

            // When mock locations are allowed and output is suppressed, nothing is processed, not
            // even the timestamp, so the status timer soon reports GPS inactive.
            if (!AppConfig.mockLocationAllowed || !LocationProvider.suppressed) {
                // Set before the acceptance check, so even rejected fixes keep GPS from being
                // marked inactive.
                lastUpdateTime = SystemClock.elapsedRealtime();
                if (!locationAcceptor.accept(fusedLocation)) {
                    AppLog.log("LocationService - location not acceptable!! ");
                } else if (speed <= 360) {
                    applyBearing(fusedLocation);
                    correctTime(fusedLocation);
                    // The shared fields are updated before dispatch, so listeners that read
                    // LocationProvider see the new fix.
                    LocationProvider.currentLocation = fusedLocation;
                    LocationProvider.cachedLocation = fusedLocation;

                    if(lastLocation!=null) {
                        // This runs after applyBearing. Below 6 km/h the fix already got
                        // lastBearing; below 5 km/h the previous fix's bearing then overrides it.
                        if(speed<5) {
                            fusedLocation.setBearing(lastLocation.getBearing());
                        }
                    }

                    dispatchLocation(fusedLocation);
                    setGpsStatus(true);
                    startFullServices();
                    for (LocationProcessor processor: locationProcessors) {
                        processor.process(fusedLocation);
                    }
                    // Copied after the processors run, so later changes to fusedLocation do not
                    // alter the saved previous fix.
                    lastLocation = new Location(fusedLocation);
                }
            }
        }
    }

    /**
     * Listeners are called first, then LocationEvent carries the unfiltered fix and
     * FusedLocationEvent carries the filtered one when a filter is set.
     */
    private void dispatchLocation(Location location) {
        try {
            synchronized (listeners) {
                for (LocationListener listener: listeners) {
                    listener.onGpsLocationChanged(location);
                }
            }
        } catch (ConcurrentModificationException cme) {
            AppLog.log(cme);
        }
        if (location != null) {
            AppContext.eventBus().post(new LocationEvent(location));
            if (locationFilter != null) {
                Location filteredLocation = locationFilter.filter(location);
                AppContext.eventBus().post(new FusedLocationEvent(filteredLocation));
            } else {
                AppContext.eventBus().post(new FusedLocationEvent(location));
            }

        }
    }

    /**
     * Under 6 km/h the heading from GPS is noisy, so the last heading taken while moving is kept.
     * For example, at 1 m/s (3.6 km/h) the fix gets lastBearing, while at 3 m/s (10.8 km/h) its
     * own bearing is stored.
     */
    private void applyBearing(Location location) {
        if (location.getSpeed() < SpeedUtils.kmhToMs(6)) {
            location.setBearing(lastBearing);
        } else {
            lastBearing = location.getBearing();
        }
    }

    /**
     * Once the clock offset is known, the fix time is replaced by server time at the moment of
     * processing, not the time it was measured.
     */
    private void correctTime(Location location) {
        if (Clock2.offsetSet) {
            location.setTime(Clock2.getServerTime());
        }
    }

    private void startBackgroundServices() {
        if (!coarseRequested) {
            coarseRequested = true;
            startDependentServices();
        }
    }

    private void startFullServices() {
        if (!fullRequested) {
            fullRequested = true;
            startDependentServices();
        }
    }

    // Marks GPS inactive when no location has been processed for 10 seconds.
    private void startStatusTimer() {
        stopStatusTimer();
        statusTimer = new Timer();
        statusTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                AppLog.log("LocationService - status timer: " + (SystemClock.elapsedRealtime() - lastUpdateTime));
                if (SystemClock.elapsedRealtime() - lastUpdateTime > 10000) {
                    setGpsStatus(false);
                }
            }

        }, 5000, 5000);
    }

    private void stopStatusTimer() {
        if (statusTimer != null) {
            statusTimer.cancel();
            statusTimer = null;
        }
    }

    /**
     * The compare-and-set runs under the service lock, so when the Timer thread and the processing
     * path race, only one caller sees the change and notifies. The no-GPS sound plays only on the
     * switch to inactive, and only if its preference is on.
     */
    public void setGpsStatus(boolean active) {
        GpsStatus status = active ? GpsStatus.ACTIVE : GpsStatus.INACTIVE;
        boolean changed;
        synchronized (this) {
            changed = LocationProvider.gpsStatus != status;
            if (changed) {
                LocationProvider.gpsStatus = status;
            }
        }
        if (changed) {
            if (status == GpsStatus.INACTIVE && AppPreferences.getBoolean(PreferenceKey2.SOUND_NO_GPS)) {
                SoundPlayer.play(new int[]{R.raw.no_gps});
            }
            synchronized (listeners) {
                for (LocationListener listener : listeners) {
                    listener.onGpsStatusChanged(status);
                }
                AppContext.eventBus().post(new GpsStatusEvent(status));
            }
            LaunchTargetHolder.finishForeground();
        }
    }

    /**
     * Foreground is only stopped outside the lite build, matching onStartCommand, which only
     * starts it there.
     */
    public void shutdown() {
        stopSelf();
        stopStatusTimer();
        if (!AppConfig.isLite()) {
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same LocationBinder, which gives clients direct access to this
        // instance.
        return binder;
    }

    public void addListener(LocationListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Matches with equals and removes the first match, which is the only one because addListener
     * rejects duplicates.
     */
    public boolean removeListener(LocationListener listener) {
        synchronized (listeners) {
            for (Iterator<LocationListener> li = listeners.iterator(); li.hasNext();) {
                if (li.next().equals(listener)) {
                    li.remove();
                    AppLog.log("LocationService - RemoveListener");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replays state to every listener: with a current location they get it along with the GPS
     * status. With only a cached location they get that location and no status.
     */
    public void refresh() {
        synchronized (listeners) {
            try {
                AppLog.log("LocationService - refresh()");
                for (LocationListener listener: listeners) {
                    if (LocationProvider.currentLocation != null) {
                        listener.onGpsLocationChanged(LocationProvider.currentLocation);
                        listener.onGpsStatusChanged(LocationProvider.gpsStatus);
                    } else if (LocationProvider.cachedLocation != null) {
                        listener.onGpsLocationChanged(LocationProvider.cachedLocation);
                    }
                }
            } catch (ConcurrentModificationException cme) {
                AppLog.log(cme);
            }
        }
    }

    private void notifyCoarseLocation(Location location) {
        synchronized (listeners) {
            for (LocationListener listener: listeners) {
                listener.onCoarseLocationChanged(location);
            }
        }
    }

    /**
     * Posted to the handler so the source is switched on the handler's thread, not the caller's.
     */
    public void setGpsEnabled(final boolean enabled) {
        handler.post(new Runnable() {
			public void run() {
				locationSource.setEnabled(enabled);
			}
		});
    }

    /**
     * Also run on the handler's thread; the location is passed as given, without a copy.
     */
    public void injectLocation(final Location location) {
    	handler.post(new Runnable() {
			public void run() {
				locationSource.injectLocation(location);
			}
		});

    }

    /**
     * Otto calls this producer when a LocationEvent subscriber registers, so that subscriber gets
     * the last location right away; it works because onCreate registers the service on the bus.
     */
    @com.squareup.otto.Produce
    public LocationEvent produceLastLocation() {
        return new LocationEvent(LocationProvider.getLastLocation());
    }

    public class LocationBinder extends Binder {

        public LocationService getService() {
            return LocationService.this;
        }

    }

    /**
     * Runs at most twice, once per flag in startBackgroundServices and startFullServices.
     */
    private void startDependentServices() {
        MessagesThrottle.start();
        SunPositionUpdater.start();
        AdsManager.refresh();
    }

    /**
     * Takes effect from the next dispatch; null switches filtering back off.
     */
    public void setLocationFilter(LocationFilter locationFilter) {
        this.locationFilter = locationFilter;
    }
}
