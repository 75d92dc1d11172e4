package app.state.store;

import java.io.File;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.App;

import app.core.runtime.config.AppConfig;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.events2.EventBus;
import app.events2.LastLocationStore;
import app.feedback.results.events.ControlEvent;
import app.log2.CompositeLogger;
import app.monitor.alarm.AlarmScheduler;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.release.ReleaseChannel;
import app.controller.AppStateEvent;
import app.util2.OrientationUtil;

/**
 * Single mutable store of runtime app state, serving as both getter and setter. Obtain it through
 * getInstance.
 */
public class AppStateManager implements AppStateGetter, AppStateSetter {

    private final CompositeLogger logger = new ConsoleFileTagLogger("AppStateLogger", "pelnodex-1.txt");

    /**
     * Starts as true, so a first onBackgroundStateChanged(true) posts nothing. Only a real move to
     * the foreground produces an event.
     */
    private boolean appInBackground = true;
    private boolean userIdle;
    private boolean idle;
    private boolean firstLogin;
    private boolean firstRun = false;
    private boolean shutdown;
    private boolean tracking;
    private boolean rooted;
    private boolean newVersionFirstRun;
    private int mileUnitZone;
    private boolean gpsRemindShown;
    private boolean updateCheckout;
    private boolean startedFromDeepLink;

    private boolean navigationApp;
    private boolean startFromAndroidAutoApp;
    private boolean startFromPelnodexAlertApp;

    private boolean restartRequired;
    private boolean foreground;
    private boolean routeActive;
    private boolean navigationActive;
    private boolean mapShown;
    private boolean overlayShown;
    private boolean driving;
    private boolean appUpdated;

    public long appStartTime;
    public long appStopTime;

    private String password;
    
    /**
     * Stays 0 until setType is called.
     */
    private int type = 0;
    private OrientationUtil.Orientation orientation;
    private static AppStateManager instance;


    private AppStateManager() {

    }

    // Looks for the binary in the usual locations of a rooted device.
    private boolean isBinaryInstalled(String binaryName) {

        boolean found = false;
        // Each entry ends in '/', so "su" is checked as "/system/bin/su" and so on. The search
        // stops at the first existing file and returns false when none exists.
        String[] places = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
        for ( String where : places ) {
            if ( new File( where + binaryName ).exists() ) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Created lazily on the first call. Later calls return the same object.
     */
    public static AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    /**
     * Writes only when a best location exists. Otherwise the previously stored values stay as they
     * are.
     */
    private void saveLastLocation() {
        ILocation lastLocation = LastLocationStore.INSTANCE.getBestLocation();
        if(lastLocation!=null) {
            // Coordinates are stored as Double.toString strings and the time as Long.toString, so
            // readers must parse them back.
            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.LAST_LOCATION_LATITUDE, Double.toString(lastLocation.getLatitude()));
            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.LAST_LOCATION_LONGTITUDE, Double.toString(lastLocation.getLongitude()));
            AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.LAST_LOCATION_TIME, Long.toString(lastLocation.getTime()));
        }
    }

    @Override
    public void setStartFromPelnodexAlertApp(boolean startFromPelnodexAlertApp) {
        this.startFromPelnodexAlertApp = startFromPelnodexAlertApp;
    }

    @Override
    public boolean isNewVersionFirstRun() {
        return newVersionFirstRun;
    }

    @Override
    public void onApplicationStart(App application) {
        // With hot word enabled, STOP_CONTINUOUS is posted through the UI thread rather than sent
        // from the calling thread.
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.postEvent(new ControlEvent(ControlEvent.Action.STOP_CONTINUOUS), false);
                }
            });
        }
    }

    @Override
    public boolean isStartFromPelnodexAlertApp() {
        return startFromPelnodexAlertApp;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        // Acts only on an actual change, so repeated calls with the same value log nothing and
        // post neither event.
        if (background != this.appInBackground) {
            logger.writeBoolean("isAppInBackground", background);
            this.appInBackground = background;
            EventBus.postEvent(new AppStateEvent(background), false);
            if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.postEvent(new ControlEvent(ControlEvent.Action.STOP_CONTINUOUS), false);
                    }
                });
            }
        }
    }

    @Override
    public void recordAppStartTime() {
        // Uses server time rather than the device clock. The value is also stored in preferences
        // under APP_START_TIME.
        appStartTime = Clock2.getServerTime();
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.APP_START_TIME, appStartTime);
        logger.writeLong("appStartTime", appStartTime);
    }

    @Override
    public boolean isStartedFromDeepLink() {
        return this.startedFromDeepLink;
    }

    @Override
    public boolean isLoggedIn() {
        return this.userIdle;
    }

    @Override
    public boolean isPinEnabled() {
        return this.appInBackground;
    }

    @Override
    public boolean isTracking() {
        return this.tracking;
    }

    @Override
    public boolean isLocked() {
        return this.startFromAndroidAutoApp;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public void setStartedFromDeepLink(boolean val) {
        this.startedFromDeepLink = val;
    }

    @Override
    public boolean isIdle() {
        return this.idle;
    }

    @Override
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void setIdle(boolean idle) {
        this.idle = idle;
    }
    
    @Override
    public void initialize() {
        // In non-production builds the alarm scheduler runs only between sessions. It is stopped
        // here and started again in uninitialize.
        if (AppConfig.getBuildType() != ReleaseChannel.PRODUCTION) {
            AlarmScheduler.stop();
        }
        this.updateCheckout = false;
        this.tracking = true;
        this.shutdown = false;
        // Root status is computed once per initialize. isRooted returns this cached value.
        this.rooted = isBinaryInstalled("su");
        this.orientation = OrientationUtil.getContextOrientation(App.getContext());
    }

    @Override
    public boolean isShutdown() {
        return this.shutdown;
    }

    @Override
    public boolean isFirstRun() {
        return this.firstRun;
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
    }

    @Override
    public boolean isGpsRemindShown() {
        return this.gpsRemindShown;
    }

    @Override
    public void setGpsRemindShown(boolean gpsRemindShown) {
        this.gpsRemindShown = gpsRemindShown;
    }

    @Override
    public void setStartFromAndroidAutoApp(boolean startFromAndroidAutoApp) {
        this.startFromAndroidAutoApp = startFromAndroidAutoApp;
    }

    @Override
    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    /**
     * Set after a successful sign-in; isLoggedIn reads it.
     */
    @Override
    public void setLoggedIn(boolean loggedIn) {
        this.userIdle = loggedIn;
    }

    @Override
    public void recordAppStopTime() {
        // Uses server time, like recordAppStartTime, and is stored under COFFEE_APP_STOP_TIME.
        appStopTime = Clock2.getServerTime();
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.COFFEE_APP_STOP_TIME, appStopTime);
        logger.writeLong("appStopTime", appStopTime);
    }

    @Override
    public boolean isUpdateCheckout() {
        return this.updateCheckout;
    }

    @Override
    public void setShutdown(boolean shutdown) {
        this.shutdown = shutdown;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setNavigationApp(boolean isNavigationApp) {
        this.navigationApp = isNavigationApp;
    }

    @Override
    public void setUpdateCheckout(boolean updateCheckout) {
        this.updateCheckout = updateCheckout;
    }

    @Override
    public void uninitialize() {
        // Clears the RADIO_INTRO_CANT_BE_PLAYED flag at shutdown, so it does not carry over into
        // the next session.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.RADIO_INTRO_CANT_BE_PLAYED, false);
        this.updateCheckout = false;
        this.tracking = false;
        this.shutdown = true;
        // Stores the best known location in preferences before the session ends.
        saveLastLocation();
        if (AppConfig.getBuildType() != ReleaseChannel.PRODUCTION) {
            AlarmScheduler.start();
        }
    }

    @Override
    public boolean isFirstLogin() {
        return this.firstLogin;
    }

    @Override
    public void setNewVersionFirstRun(boolean newVersionFirstRun) {
        this.newVersionFirstRun = newVersionFirstRun;
    }

    @Override
    public void setMileUnitZone(int mileUnitZone) {
        this.mileUnitZone = mileUnitZone;
    }

    @Override
    public long getUptime() {
        return appStartTime;
    }

    @Override
    public boolean isRooted() {
        return this.rooted;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The session flag is the one that initialize sets and uninitialize clears.
     */
    @Override
    public boolean isInitialized() {
        return this.tracking;
    }

    @Override
    public void setInitialized(boolean initialized) {
        this.tracking = initialized;
    }

    @Override
    public boolean isActivated() {
        return isInitialized();
    }

    @Override
    public boolean isActive() {
        return isInitialized();
    }

    /**
     * True while a session runs, that is while CommonService keeps the app's services up.
     */
    @Override
    public boolean getAppState() {
        return isInitialized();
    }

    /**
     * A deep link waits to be handled, so no queued screen is put before it.
     */
    @Override
    public boolean isPending() {
        return this.startedFromDeepLink;
    }

    /**
     * Started for Android Auto, where no screen of the phone is shown.
     */
    @Override
    public boolean isBlocked() {
        return this.startFromAndroidAutoApp;
    }

    @Override
    public boolean isAppFirstRun() {
        return isFirstRun();
    }

    @Override
    public void setAppFirstRun(boolean firstRun) {
        setFirstRun(firstRun);
    }

    @Override
    public boolean isRestartRequired() {
        return this.restartRequired;
    }

    @Override
    public void setRestartRequired(boolean restartRequired) {
        this.restartRequired = restartRequired;
    }

    /**
     * Whether the session was started by the navigation app.
     */
    @Override
    public boolean getState() {
        return this.navigationApp;
    }

    @Override
    public void start() {
        recordAppStartTime();
    }

    /**
     * Forgets how the ending session was started.
     */
    @Override
    public void clearSession() {
        this.startedFromDeepLink = false;
        this.startFromAndroidAutoApp = false;
        this.startFromPelnodexAlertApp = false;
        this.navigationApp = false;
    }

    @Override
    public boolean isAppInForeground() {
        return this.foreground;
    }

    @Override
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public boolean isDriving() {
        return this.driving;
    }

    @Override
    public void setDriving(boolean driving) {
        this.driving = driving;
    }

    @Override
    public void setRouteActive(boolean routeActive) {
        this.routeActive = routeActive;
    }

    @Override
    public void setNavigationActive(boolean navigationActive) {
        this.navigationActive = navigationActive;
    }

    @Override
    public void setMapShown(boolean mapShown) {
        this.mapShown = mapShown;
    }

    @Override
    public void setOverlayShown(boolean overlayShown) {
        this.overlayShown = overlayShown;
    }

    @Override
    public void setAppUpdated(boolean appUpdated) {
        this.appUpdated = appUpdated;
    }
}
