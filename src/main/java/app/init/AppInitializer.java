/*
 * Brings the app's global state up at start and tears it down at exit. initialize runs its whole
 * body only while the shared app state reports not initialized. It resets a number of preferences,
 * starts the app state and the last-location store, and runs the version check. It then registers
 * the preference listener, posts startup events, looks up geofencing asynchronously and resumes
 * DVR recording if it was active. uninitialize reverses this: it clears state flags and
 * preferences, stops the simulator, location store and alerts, unregisters the same listener,
 * posts shutdown events and finally finishes every app task.
 */
package app.init;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;

import kotlinx.coroutines.GlobalScope;

import app.alert.PelnodexAlert;
import app.backup.model2.TrafficInfo;
import app.backup.service.BackupTrigger;
import app.core.runtime.config.AppConfig;
import app.coroutine.lifecycle.JavaCoroutine;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.crashlog.feature.MultiEngineLogger;
import app.device.BluetoothUtils;
import app.device.Clock2;
import app.drive.session.TrackingHolder;
import app.drive.session.TrackingMode;
import app.events.navigation.NavigationStartEvent;
import app.events2.EventBus;
import app.events2.LastLocationStore;
import app.events2.LocationTrackingEvent;
import app.feature.available.AvailableFeaturesKt;
import app.geofencing.GeofencingFeature;
import app.location.service.BtsLocation;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.navigation.progress.RouteStub;
import app.permissions2.DefaultPermissions;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.PreferenceRegistry;
import app.prefs.PreferenceStore;
import app.prefs.PrefsKt;
import app.reminder.notification.ReminderNotifier;
import app.route.activity.ActivityLauncher;
import app.simulator.Simulator;
import app.state2.AppStates;
import app.util4.FontScaleNormalizerCopy;
import dvr.recorder.DvrSettings;
import dvr.recorder.LegacyFolderRenamer;

public class AppInitializer implements Initializable {
    private static final String TAG = "AppInitializer";
    private final CompositeLogger log = new ConsoleFileTagLogger(TAG);
    /**
     * Kept in a field so that uninitialize unregisters the same instance that initialize
     * registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new PreferenceChangeListener();
    private final Application application;

    // Triggers a backup for backed-up keys and switches hot word tracking on changes.
    class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        PreferenceChangeListener() {
        }

        /**
         * Both checks run on every change, so a single key can both request a backup and switch
         * tracking.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (PreferenceRegistry.hasKey(key)) {
                AppLogger.logDebug("AndroidBackup - OnSharedPreferenceChangeListener - key:" + key);
                BackupTrigger.requestSendIfSyncEnabled();
            }
            // When the changed key maps to the hot word entry, its new value is read back: true
            // posts continuous tracking, and false posts a holder with no mode.
            if (((PreferenceKey2) AppPreferencesHolder.getAppPreferences().getKey(key)) == PreferenceKey2.APP_HOT_WORD_ENABLED) {
                if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
                    EventBus.postTransient(new TrackingHolder(TrackingMode.CONTINUOUS));
                } else {
                    EventBus.postTransient(new TrackingHolder(null));
                }
            }
        }
    }

    public AppInitializer(Application application) {
        this.application = application;
    }

    /**
     * Called from the coroutine callback after initialize has returned; a null feature means
     * nothing is enqueued.
     */
    private void enqueueWorkItem(GeofencingFeature service) {
        if (service != null) {
            service.getService().enqueueWork(this.application);
        }
    }

    @Override
    public void initialize() {
        DvrController dvrController;
        // EventBus is cleared first so no earlier events carry into the run, and the flag is set
        // before the remaining work, so any later call skips the whole block.
        if (!AppStates.getAppStateGetter().isInitialized()) {
            EventBus.clearAll();
            DefaultPermissions.applyDefaultsForDeniedPermissions(this.application);
            AppStates.getAppState().setInitialized(true);
            FontScaleNormalizerCopy.normalizeFontScale(App.getContext().getResources().getConfiguration());
            this.log.write("App - initialize");
            AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.YU_BOK_DIALOG_COUNTER, 0);
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.JALMEVIO_BANNER_IS_SHOWN, false);
            AppStates.getAppState().initialize();
            AppStates.getAppState().start();
            LastLocationStore.INSTANCE.start(this.application, new PelnodexLocation());
            LegacyFolderRenamer.renameFoldersInAllLocations(this.application, this.log);
            // The write happens only when the stored value is true, and either way the flag ends
            // up false.
            if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.TRACK_STATS_RUNNING, false)) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.TRACK_STATS_RUNNING, false);
            }
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_DISCOUNT_SESSION_BLOCK, false);
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.KIOSK_PROMO_DIALOG_BLOCK, false);
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_INSURANCE_WAS_INFORMED_ABOUT_RENEWAL, false);
            BtsLocation.refresh(this.application);
            if (AppConfig.isPro()) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.NOTIFY_VIEW, false);
            }
            // On SDK levels below 23, a pending one-time animations flag is consumed and the map
            // animation setting is switched off along with it.
            if (Build.VERSION.SDK_INT < 23 && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ANIMATIONS_ONE_TIME_OFF)) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ANIMATIONS_ONE_TIME_OFF, false);
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.MAP_BOX_NEW_ANIMATION_ENABLED, false);
            }
            // Runs after the preference resets above; on a version change it clears caches and
            // marks the app as updated, which uninitialize clears again.
            VersionMigrator.getInstance().checkVersion();
            // This must be the same instance that uninitialize unregisters.
            PreferenceStore.getInstance(App.getContext()).getDefaultPrefs().registerOnSharedPreferenceChangeListener(this.preferenceListener);
            AppLogger.logDebug("BaseApp - initializeApp");
            AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.DASHBOARD_LAST_REFRESH_TIME, -1);
            // Navigation start is posted only when all three hold: Bluetooth is on,
            // auto-connecting is enabled and TEST_CODE is non-empty.
            if (BluetoothUtils.isBluetoothEnabled() && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ENABLE_AUTO_CONNECTING_TO_PELNODEX_CONNECT) && AppPreferencesHolder.getAppPreferences().getStringPref(PreferenceKey2.TEST_CODE).length() > 0) {
                EventBus.postTransient(new NavigationStartEvent(true));
            }
            // Replaces the stored list with an empty one on each start.
            PrefsKt.setPref(PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST, new TrafficInfo(new ArrayList<Long>()));
            // Launched in GlobalScope, so the lookup is not tied to this object and can finish
            // after initialize returns; enqueueWorkItem handles a null result.
            JavaCoroutine.<GeofencingFeature>fromSuspendCall(continuation -> AvailableFeaturesKt.get(GeofencingFeature.class, continuation)).withCallback(feature -> enqueueWorkItem(feature)).starterIn(GlobalScope.INSTANCE).launch();
            EventBus.postEvent(new LocationTrackingEvent(true), true);
            // Recording resumes only if continued recording is allowed and DVR_REC_STARTED is
            // still set; the isDvrServiceRunning check keeps an already running service from being
            // initialised and started twice.
            if (new DvrSettings(this.application).isContinueRecording() && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_REC_STARTED)) {
                dvrController = AppConfig.getDvrConfig().createController(this.application.getApplicationContext());
                if (!dvrController.isDvrServiceRunning()) {
                    dvrController.initDefault(new MultiEngineLogger("DvrService", "pelnodex-4.txt"));
                    dvrController.startDvrService();
                }
            }
        }
    }

    /**
     * Has no initialized check, so all of its steps run on every call.
     */
    @Override
    public void uninitialize() {
        this.log.write("App - uninitialize");
        AppStates.getAppState().setRouteActive(false);
        AppStates.getAppState().setNavigationActive(false);
        AppStates.getAppState().clearSession();
        AppStates.getAppState().setForeground(false);
        AppStates.getAppState().uninitialize();
        ReminderNotifier.dismiss();
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.YU_BOK_DIALOG_COUNTER, 0);
        AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.RADIO_LAST_LIKED_TRACK, "");
        // The simulator is stopped only when it is active.
        if (Simulator.active) {
            Simulator.stop();
        }
        EventBus.postEvent(new RouteStub(), false);
        LastLocationStore.INSTANCE.stop();
        EventBus.postTransient(new NavigationStartEvent(false));
        PelnodexAlert.stop();
        AppStates.getAppState().setMapShown(false);
        AppStates.getAppState().setOverlayShown(false);
        AppStates.getAppState().setDriving(false);
        AppStates.getAppState().setAppUpdated(false);
        AppPreferencesHolder.getAppPreferences().putIntPref(PreferenceKey2.DASHBOARDPACK_VERSION, -1);
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_OVERLAYS, 0);
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BACKGROUND_LOCALIZATION, 0);
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BATTERY_OPTIMISATION, 0);
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BLUETOOTH, 0);
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.OBD_SHOW_MANGE_BUTTON, false);
        // Set only while still 0: server time in milliseconds is turned into seconds and seven
        // days are added, so 1,000,000 ms gives 1,000 + 604,800 = 605,800.
        if (AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.LIKE_US_BUTTON_WEEK_AFTER_LOGIN) == 0) {
            AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.LIKE_US_BUTTON_WEEK_AFTER_LOGIN, TimeUnit.MILLISECONDS.toSeconds(Clock2.getServerTime()) + TimeUnit.DAYS.toSeconds(7));
        }
        LastLocationStore.INSTANCE.setStarted(false);
        // Has to be the instance registered in initialize. Any other instance would leave that
        // listener registered.
        PreferenceStore.getInstance(App.getContext()).getDefaultPrefs().unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        AppLogger.logDebug("BaseApp - uninitializeApp");
        // The config may provide no launcher, hence the null check.
        ActivityLauncher analyticsManager = AppConfig.getAnalyticsManager();
        if (analyticsManager != null) {
            analyticsManager.launch();
        }
        AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.AUTONAVIGATE_LATITUDE, "");
        AppPreferencesHolder.getAppPreferences().putStringPref(PreferenceKey2.AUTONAVIGATE_LONGTITUDE, "");
        EventBus.postEvent(new LocationTrackingEvent(false), true);
        // Done last: finishing and removing every task of this app closes its activities after all
        // state has been reset.
        for (ActivityManager.AppTask task : ((ActivityManager) this.application.getSystemService(Context.ACTIVITY_SERVICE)).getAppTasks()) {
            task.finishAndRemoveTask();
        }
    }
}
