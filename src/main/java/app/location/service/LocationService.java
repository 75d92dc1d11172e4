/*
 * A background service that collects location fixes and fans them out to the rest of the app.
 * ProviderResolver, built with this service as its callback, feeds onCoarseLocation and
 * onAccurateLocation. There each fix is timestamp-adjusted, accuracy-checked, stored in
 * LastLocationStore and passed to the mode controller. The controller calls back onLocation, which
 * hands the last 8 fixes to FutureLocationProvider. The onNewLocation callback applies the jump
 * filter and publishes accepted fixes on the EventBus and through AdjustedLocationManager. GPS
 * status updates arm a one-shot 20-second timer that sends three GPS extra commands unless an
 * accurate fix cancels it first.
 */
package app.location.service;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Process;

import app.clock.ElapsedRealtimeClock;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.events2.EventBus;
import app.events2.LastLocationStore;
import app.location.filter.AccuracyTransformer;
import app.location.filter.LocationFilter;
import app.location.filter.LocationJumpFilter;
import app.location.filter.LocationTransformer;
import app.location.filter.TimeStampTransformer;
import app.location.provider4.ProviderResolver;
import app.location.status.AccurateLocationEvent;
import app.location.status.CoarseLocationEvent;
import app.location.status.CurrentLocationEvent;
import app.location.status.StatusHolder;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.log2.CrashReporter;
import app.service2.BaseService;
import location.compass.FutureLocationProvider;
import app.device.AppEnvironment;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.sunposition.SunPositionUpdater;

public class LocationService extends BaseService implements GpsLocationListener,
    FutureLocationProvider.LocationListener2 {

  private static final String TAG = "LocationService";

  private final CompositeLogger logger = new ConsoleFileTagLogger(TAG, "pelnodex-1.txt");
  /**
   * Only onNewLocation uses it: a fix it rejects is dropped before any event or publish.
   */
  private final LocationFilter accuracyFilter = new LocationJumpFilter();
  /**
   * Built with 65 and 100; a null from transform means the fix is rejected, and the callbacks
   * below then skip storing and forwarding it.
   */
  private final LocationTransformer accurateFilter = new AccuracyTransformer(65, "accurate");
  private final LocationTransformer coarseFilter = new AccuracyTransformer(100, "coarse");
  /**
   * Runs first in both fix callbacks, with an elapsed-realtime clock; its output is what the raw
   * events carry.
   */
  private final LocationTransformer locationFilter = new TimeStampTransformer(new ElapsedRealtimeClock());

  private final FutureLocationProvider futureLocationProvider;
  private final BtsManager btsManager;

  private AdjustedLocationManager adjustedLocationManager;
  private LocationManager locationManager;


  private ProviderResolver locationProvider;

  private LocationModeController locationModeController;

  /**
   * Null until scheduleGpsReconnect first arms it; cancelGpsTimer cancels it but does not clear
   * it, so one instance arms at most one timer.
   */
  private Timer gpsTimer;
  /** Set once the first location has started the day/night updates (DayNightReceiver's alarm). */
  private boolean sunPositionStarted;

  private LocationProvider networkProvider;
  private StatusController connectionMonitor;
  /**
   * Wall-clock time in ms when the extra commands were sent; 0 means no report is pending.
   */
  private long gpsClearedAt;

  /**
   * Holds at most the 8 newest fixes passed to onLocation, oldest first.
   */
  private List<ILocation> recentLocations = new ArrayList<>();

  /*
   *
   * constructor
   *
   * */
  public LocationService(Context context) {
    super(context);
    // Each helper gets this service as its callback or owner; none is started until onCreateAsync.
    futureLocationProvider = new FutureLocationProvider(this, context);
    btsManager = new BtsManager(context);
    networkProvider = new GpsStatusController(this, context);
    connectionMonitor = new LocationStatusController();
  }

  /*
   *
   * wspomaga monitorowanie problmów z GPS-em
   *
   * */
  private void reportConnectionReached() {
    // Example: commands sent at 1,000,000 ms and an accurate fix at 1,045,500 ms report 45 s,
    // since integer division drops the rest; resetting to 0 makes it report once.
    if (gpsClearedAt != 0) {
      long elapsedTime = (System.currentTimeMillis() - gpsClearedAt) / 1000;

      logger.writeDebug("Connection reached at: " + elapsedTime
          + "sec after GPS data cleared ");

      CrashReporter.INSTANCE.logException(new ConnectException("Connection reached at: "
          + elapsedTime
          + "sec after GPS data cleared "));

      gpsClearedAt = 0;
    }
  }

  /*
   *
   * wspomaga monitorowanie problmów z GPS-em
   * - wysyła uygne komendy do systemu
   * - jeśli czas na LOCK przekroczy 20sek
   *
   * */
  private void scheduleGpsReconnect(StatusHolder.Status2 status) {
    // Arms only when no timer exists yet and the GPS provider is enabled; locationManager is set
    // in onCreateAsync, so a status update must not arrive before that.
    if (gpsTimer == null) {
      if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        long delay = 20000L;
        logger.writeDebug("startGpsConnectionCounter with delay: " + delay + "ms");

        gpsTimer = new Timer();
        // The task runs once on the Timer's own thread after 20 s unless cancelGpsTimer cancels it
        // first.
        gpsTimer.schedule(new TimerTask() {
          @Override public void run() {
            // Each command's boolean result is only logged; a false result does not stop the next
            // command.
            boolean result = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "delete_aiding_data", null);

            logger.writeDebug("LocationManager - delete_aiding_data: " + result);

            Bundle bundle = new Bundle();
            result = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "force_xtra_injection", bundle);

            logger.writeDebug("LocationManager - force_xtra_injection: " + result);

            result = locationManager.sendExtraCommand(LocationManager.GPS_PROVIDER,
                "force_time_injection", bundle);

            logger.writeDebug("LocationManager - force_time_injection: " + result);

            // Recorded after the commands, so reportConnectionReached measures from when they were
            // sent to the next accepted accurate fix.
            gpsClearedAt = System.currentTimeMillis();

            CrashReporter.INSTANCE.logException(new ConnectException("GPS data cleared: "
                + gpsClearedAt));
          }
        }, delay);
      }
    }
  }

  /*
   *
   * wspomaga monitorowanie GPS-a
   * - anuluje proces
   *
   * */

  private void cancelGpsTimer() {
    if (gpsTimer != null) gpsTimer.cancel();
  }

  /*
   *
   * reakcja na nową przybliżoną lokację
   * - filtrowanie
   * - wysyłanie dalej
   *
   * */

  @Override
  public void onCoarseLocation(ILocation rawLocation) {
    // The timestamp transform runs before the accuracy check; the event carries the
    // timestamp-adjusted fix even when the check returns null.
    ILocation delayedLocation = locationFilter.transform(rawLocation);
    ILocation location = coarseFilter.transform(delayedLocation);
    EventBus.postEvent(new CoarseLocationEvent(delayedLocation), false);

    logger.writeDebug("CoarseLocation verified: "
        + (location != null ? location.toString() : "null")
        + " "+rawLocation.getTime());

    // Only an accepted coarse fix updates the backup location, reaches the mode controller and
    // marks the status as connected.
    if (location != null) {
      LastLocationStore.INSTANCE.setBackupLocation(location);
      startSunPosition();
      locationModeController.onCoarseLocation(location);
      connectionMonitor.refreshStatus(true);
    }
  }

  /** With the first known location the day/night mode follows the sun, when set to (SunPositionUpdater). */
  private void startSunPosition() {
    // The flag limits SunPositionUpdater.start to one call per instance, made on the first
    // accepted fix of either kind.
    if (!sunPositionStarted) {
      sunPositionStarted = true;
      SunPositionUpdater.start();
    }
  }

  @Override public void onGpsEnabledChanged(boolean enabled) {
    // One switch state goes to the network provider, the status monitor and the mode controller,
    // in that order.
    networkProvider.setEnabled(enabled);
    connectionMonitor.refreshStatus(enabled);
    locationModeController.onGpsEnabledChanged(enabled);
  }

  /*
   *
   * reakcja na nowy GPS status
   * - wysyła do podsystemów
   *
   * */
  @Override public void onGpsStatus(StatusHolder.Status2 gpsStatus) {
    // Every status update, whatever its value, may arm the reconnect timer before the status is
    // posted.
    scheduleGpsReconnect(gpsStatus);
    EventBus.postEvent(new StatusHolder(gpsStatus), true);

    logger.write("updateGpsStatus -> changed to " + gpsStatus.toString());
  }

  /*
   *
   * reakcja na całkiem nową lokację
   *
   * */

  @Override public void onLocation(ILocation location) {
    // Example: the 9th fix makes the size 9, so index 0 goes and the 8 newest remain; the provider
    // gets a copy, so later changes here do not alter its list.
    recentLocations.add(location);
    if (recentLocations.size() > 8) {
      //skip oldest location
      recentLocations.remove(0);
    }

    futureLocationProvider.onNewLocations(new ArrayList<ILocation>(recentLocations));

    // Speed above 1.4, in the units of ILocation.getSpeed, clears the idle flag.
    if (location.getSpeed() > 1.4) {
      // Only clears the idle flag; nothing here sets it back.
      if (AppEnvironment.getAppState().isIdle()) {
        AppEnvironment.getAppState().setIdle(false);
      }
    }
  }

  /*
   *
   * reakcja na nowo lokację
   * - filtrowanie
   * - wysyłanie dalej
   *
   * */

  @Override
  public void onAccurateLocation(ILocation rawLocation) {
    ILocation delayedLocation = locationFilter.transform(rawLocation);
    ILocation location = accurateFilter.transform(delayedLocation);
    EventBus.postEvent(new AccurateLocationEvent(delayedLocation), false);

    logger.writeDebug("===============================================================================");
    logger.writeDebug("AccurateLocation verified: "
        + (location != null ? location.toString() : "null")
        + " "+rawLocation.getTime());

    if (location != null) {
      // An accepted accurate fix becomes the current location, is saved as backup through the
      // context, and goes to the mode controller, which may forward a smoothed fix to onLocation.
      LastLocationStore.INSTANCE.setCurrentLocation(location);
      startSunPosition();
      LastLocationStore.INSTANCE.saveBackupLocation(getContext(), location);
      locationModeController.onAccurateLocation(location);

      // Re-enables the network provider even if an earlier GPS-off callback disabled it.
      networkProvider.setEnabled(true);

      // Cancels a timer that has not fired yet; if the commands were already sent,
      // reportConnectionReached then logs how long it took to get a fix.
      cancelGpsTimer();

      reportConnectionReached();

      connectionMonitor.refreshStatus(true);
    }
  }

  /*
   *
   * metoda cyklu życia
   *
   * */

  @Override
  public void onCreateAsync() {
    // Order matters: locationManager must exist before ProviderResolver and any reconnect timer
    // use it, and the mode controller is created before locationProvider.init because the fix
    // callbacks call it.
    super.onCreateAsync();

    networkProvider.initialize();
    connectionMonitor.initialize();

    locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

    futureLocationProvider.start();
    adjustedLocationManager = new AdjustedLocationManager();
    adjustedLocationManager.subscribe();

    locationModeController = new DefaultLocationModeController(this);
    locationModeController.initialize();
    locationProvider =
        new ProviderResolver(new ConsoleFileTagLogger("LocationProvider", "pelnodex-1.txt"),
            locationManager, LocationService.this, getContext());
    locationProvider.init();

    btsManager.startListening();

    LastLocationStore lastLocationStore = LastLocationStore.INSTANCE;
    // A current location kept in LastLocationStore from earlier has its speed set to 0.
    if (lastLocationStore.getCurrentLocation() != null) {
      lastLocationStore.getCurrentLocation().setSpeed(0F);
    }
  }

  @Override
  public void onDestroyAsync() {
    super.onDestroyAsync();

    // The null checks let teardown run even if onCreateAsync did not finish setting these fields.
    if(adjustedLocationManager == null) {
      AppLogger.logDebug("ERROR adjustedLocationManager is NULL");
    } else {
      adjustedLocationManager.stop();
      AppLogger.logDebug("OK adjustedLocationManager is NOT NULL");
    }

    if (locationModeController != null) {
      locationModeController.uninitialize();
    }

    if (networkProvider != null) {
      networkProvider.uninitialize();
    }

    if (connectionMonitor != null) {
      connectionMonitor.uninitialize();
    }

    if (futureLocationProvider != null) {
      futureLocationProvider.stop();
    }

    if (btsManager != null) {
      btsManager.stopListening();
    }

    if (locationProvider != null) {
      locationProvider.stop();
    }

    // Timer.cancel stops a task that has not run yet but does not interrupt one already running.
    cancelGpsTimer();
  }

  @Override
  public List<String> provideRequiredPermissionsList() {
    List<String> permissions = new ArrayList<>();
    // Fine location is the only permission requested.
    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
    return permissions;
  }

  @Override public String provideUniqueServiceTag() {
    return TAG;
  }

  @Override public int provideThreadPriority() {
    return Process.THREAD_PRIORITY_FOREGROUND;
  }

  @Override public void onNewLocation(@org.jetbrains.annotations.NotNull ILocation location) {
    PelnodexLocation pelnodexLocation = new PelnodexLocation(location);

    // The wrapper is what the jump filter checks and what every listener receives; a rejected fix
    // is dropped without logging.
    if (!accuracyFilter.accept(pelnodexLocation)) {
      return;
    }

    logger.writeDebug("updateLocation -> location accepted");
    // A mocked fix is logged but still published like any other.
    if(location.isFromMockProvider()) {
      logger.write("LOCATION FROM MOCKED PROVIDER");
    }

    EventBus.postEvent(new CurrentLocationEvent(pelnodexLocation));

    adjustedLocationManager.publishLocation(pelnodexLocation);
  }
}
