/*
 * Drives the beacon service's lifecycle for a ServiceHost. Each start intent is decoded into
 * either a ServiceMode, which goes through BeaconModeController, or a ServiceAction, which is
 * handled here. Mode changes come back through serviceModeListener, which writes the library
 * preferences, stops the host or passes the mode to the scanner manager. Passive locations flow
 * through locationListener into LocationController for europe mode and then on to the scanner
 * manager, while battery drain and critical memory trims become mode changes. init starts the
 * collaborators and uninit stops them again.
 */
package app.service.control;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import app.battery.usage.BatteryUsageController;
import app.battery.usage.BatteryUsageListener;
import app.beacon.mode.BeaconModeController;
import app.checksum.DeviceUtils;
import app.checksum.LocationUtils;
import app.config2.ConfigRegistry;
import app.location.provider.LocationController;
import app.mode.UsageTracker;
import app.scanner.prefs.ScanPreferences;
import app.service.BeaconHelper;
import app.service.BeaconServiceManager;
import app.service.ServiceHost;
import app.service.control.action.ServiceAction;
import app.settings.PreferenceMigrator;
import app.settings.PrefsChangeListener;
import app.settings.SettingsAction;

import androidx.annotation.RequiresApi;

import me.ixnobex.sdk.IxnobexSdk;
import me.ixnobex.sdk.IxnobexStarter;
import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.IxnobexForegroundService;
import me.ixnobex.sdk.service.ServiceConfigurator;
import me.ixnobex.sdk.service.control.mode.ServiceMode;
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.util.Log;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

@RequiresApi(api = 18)
public class ServiceController {
    /**
     * When this package is installed, applyMode turns every mode except APP_ON_FOREGROUND into
     * STOP, unless BeaconHelper.isIxnobexPackage is true for this context.
     */
    public static final String COMPANION_APP_PACKAGE = "me.ixnobex";
    public static final String PARTNER_APP_PACKAGE = "pl.lorletix.pelnodex.mobi.android";
    /**
     * The intent most recently given to onStartCommand, possibly null; restoreBackgroundMode
     * rewrites its extras.
     */
    private Intent lastIntent;
    private Context context;
    private BeaconModeController serviceModeController;
    private BatteryUsageController batteryUsageController;
    private ServiceConfigurator serviceConfigurator;
    /**
     * Resolved through Koin on the first getValue call, which happens only in
     * handleSettingsAction.
     */
    private Lazy<ScanPreferences> scannerControllerState = KoinJavaComponent.inject(ScanPreferences.class);

    private PrefsChangeListener settingsController;
    private BeaconServiceManager scannerManager;

    private ServiceHost service;

    public static ServiceHost getService(ServiceController cont) {
        return cont.service;
    }

    /**
     * Receives the mode changes requested through serviceModeController and applies their effects.
     */
    private BeaconModeController.ModeChangeListener serviceModeListener = new BeaconModeController.ModeChangeListener() {
        @Override
        public void onServiceModeChanged(ServiceMode mode) {
            switch (mode) {
                case STOP:
                    // STOP records the library as disabled and then stops the host.
                    Pref.getPreferences(context).setBoolean(PrefType.IS_LIBRARY_ENABLED, false);
                    getService(ServiceController.this).stop();
                    break;
                case STOP_PERMANENTLY:
                    // STOP_PERMANENTLY also sets LIBRARY_CANNOT_START, which the default branch
                    // clears again on any later running mode.
                    Pref.getPreferences(context).setBoolean(PrefType.LIBRARY_CANNOT_START, true);
                    Pref.getPreferences(context).setBoolean(PrefType.IS_LIBRARY_ENABLED, false);
                    getService(ServiceController.this).stop();
                    break;
                case RESTART:
                    // The last intent's extras are rewritten to APP_BACKGROUND before the host
                    // stops, so any later use of that intent carries the background mode.
                    restoreBackground(ServiceController.this);
                    getService(ServiceController.this).stop();
                    break;
                // These two stop the host without touching the preferences, so IS_LIBRARY_ENABLED
                // keeps its current value.
                case BATTERY_TOO_MUCH_CONSUMPTION:
                case SYSTEM_LOW_MEMORY:
                    getService(ServiceController.this).stop();
                    break;
                case FORCE_CHANGE:
                    // applyMode requests FORCE_CHANGE right before APP_ON_FOREGROUND.
                    IxnobexStarter.INSTANCE.getController().onAppStart();
                    break;
                default:
                    // Every other mode, for example APP_BACKGROUND or BATTERY_SAVE, re-enables the
                    // library, clears the cannot-start flag and forwards the mode to the scanner
                    // manager.
                    Pref.getPreferences(context).setBoolean(PrefType.IS_LIBRARY_ENABLED, true);
                    Pref.getPreferences(context).setBoolean(PrefType.LIBRARY_CANNOT_START, false);
                    getScannerManager(ServiceController.this).setMode(mode);
            }
        }
    };

    private BatteryUsageListener batteryUsageListener = new BatteryUsageListener() {
        @Override
        public void onBigBatteryDrain() {
            Log.d("BatteryUsageController BatteryUsageListener - onBigBatteryDrain");
            // Becomes a mode change that serviceModeListener handles by stopping the host.
            getServiceModeController(ServiceController.this).changeServiceMode(ServiceMode.BATTERY_TOO_MUCH_CONSUMPTION);
        }
    };

    private LocationController locationController;

    public static LocationController getLocationController(ServiceController cont) {
        return cont.locationController;
    }

    /**
     * Both callbacks update europe mode, using a mock check, before the scanner manager sees the
     * location.
     */
    public LocationProvidersListener locationListener = new LocationProvidersListener() {
        @Override
        public void onFineLocationChanged(Location location, ProviderType type) {
            getLocationController(ServiceController.this).onLocationReached(location, LocationUtils.isMockLocation(getContext(ServiceController.this), location));
            getScannerManager(ServiceController.this).onFineLocation(location, type);
        }

        @Override
        public void onCoarseLocationChanged(Location location, ProviderType type) {
            getLocationController(ServiceController.this).onLocationReached(location, LocationUtils.isMockLocation(getContext(ServiceController.this), location));
            getScannerManager(ServiceController.this).onCoarseLocation(location, type);
        }


        @Override
        public void onFineLocationScanningFinished() {

        }

        @Override
        public void onCoarseLocationScanningFinished() {

        }
    };


    public static Context getContext(ServiceController serviceController) {
        return serviceController.context;
    }

    public static BeaconModeController getServiceModeController(ServiceController serviceController) {
        return serviceController.serviceModeController;
    }

    public static BeaconServiceManager getScannerManager(ServiceController serviceController) {
        return serviceController.scannerManager;
    }

    /**
     * The listener fields are initialized before this body runs, so they are already set when
     * passed to the sub-controllers; nothing is started until init.
     */
    public ServiceController(ServiceHost service, BeaconServiceManager scannerManager, PrefsChangeListener settingsController, UsageTracker libraryActivityController, ServiceConfigurator serviceConfigurator) {
        this.service = service;
        this.context = service.getContext();
        this.scannerManager = scannerManager;
        this.settingsController = settingsController;
        this.serviceConfigurator = serviceConfigurator;
        this.serviceModeController = new BeaconModeController(context, serviceModeListener, libraryActivityController);
        this.locationController = new LocationController(context, locationListener);
        this.batteryUsageController = new BatteryUsageController(batteryUsageListener);
    }

    // Rewrites the extras of the last start intent so that a redelivery starts in background mode.
    private void restoreBackgroundMode() {
        // Does nothing before the first onStartCommand or after a null intent.
        if (lastIntent != null) {
            Intent newIntent = new Intent();
            newIntent.putExtra("me.ixnobex.sdk.service.control.mode.ServiceMode", ServiceMode.APP_BACKGROUND);
            // replaceExtras drops all previous extras, including any action extra, and keeps only
            // the APP_BACKGROUND mode.
            lastIntent.replaceExtras(newIntent);
        }
    }

    /**
     * Settings actions take the whole intent because their own extra is read inside
     * handleSettingsAction.
     */
    private void handleAction(ServiceAction action, Intent intent) {
        switch (action) {
            case SETINGS_ACTION:
                handleSettingsAction(intent);
                break;
            case LOGOUT:
                logout();
                break;
            case RESTART_BLUETOOTH:
                restartBluetooth();
                break;
        }
    }

    private void applyMode(ServiceMode mode) {
        // When the companion app is installed, only a foreground request may keep this service running.
        if (!BeaconHelper.isIxnobexPackage(context)) {
            boolean packageInstalled = DeviceUtils.isPackageInstalled(context.getApplicationContext(), COMPANION_APP_PACKAGE);
            Log.d("ServiceController - onStartCommand() - Tagvia is already installed " + (packageInstalled));
            if (packageInstalled && mode != ServiceMode.APP_ON_FOREGROUND) {
                mode = ServiceMode.STOP;
            }
        }
        // A recorded library exception overrides every mode, foreground included, with STOP.
        if (Pref.getPreferences(context).getBoolean(PrefType.LIBRARY_EXCEPTION)) {
            Log.d("ServiceController - onStartCommand() - STOP by LIBRARY_EXCEPTION");
            mode = ServiceMode.STOP;
        }
        // A foreground request results in two changes: FORCE_CHANGE first, then APP_ON_FOREGROUND.
        if (mode == ServiceMode.APP_ON_FOREGROUND) {
            Log.d("ServiceController 176 FORCE CHANGE");
            serviceModeController.changeServiceMode(ServiceMode.FORCE_CHANGE);
        }
        serviceModeController.changeServiceMode(mode);
        Log.d("ServiceController - onStartCommand - " + mode);
        Log.dToSd("ServiceController.txt", "ServiceController - onStartCommand - " + mode);
    }

    private void logout() {
        // The settings listener is unregistered before the preferences are cleared, then the user
        // agent is cleared, the preference migration runs on the emptied store and the SDK is
        // stopped.
        settingsController.unregister();
        Pref.getPreferences(context).clearPreferences();
        IxnobexStarter.INSTANCE.getUserAgent().clear();
        PreferenceMigrator.migratePreferences(context);
        IxnobexSdk.stop(context);
    }

    public static void restoreBackground(ServiceController controller) {
        controller.restoreBackgroundMode();
    }

    private void handleSettingsAction(Intent intent) {
        // An intent without the settings extra is ignored.
        if (intent == null || !intent.hasExtra("me.ixnobex.sdk.service.conf.settings.SettingsServiceAction")) {
            return;
        }
        SettingsAction action = (SettingsAction) intent.getSerializableExtra("me.ixnobex.sdk.service.conf.settings.SettingsServiceAction");
        Log.dToSd("ServiceController.txt", "ServiceController - onSettingsAction - " + action);
        switch (action) {
            case SET_BATERRY_SAVE_MODE:
                serviceModeController.changeServiceMode(ServiceMode.BATTERY_SAVE);
                break;
            case RESET_BATTERY_SAVE_MODE:
                serviceModeController.changeServiceMode(ServiceMode.APP_BACKGROUND);
                break;
            case ENABLE_SCANNER:
            case DISABLE_SCANNER:
                // Toggling the scanner refreshes the scan preferences and also sends a restart;
                // the bluetooth auto-management actions only refresh.
                scannerControllerState.getValue().refresh();
                BeaconHelper.sendRestart(context);
                break;
            case SET_BLUETOOTH_AUTO_MANAGEMENT:
            case RESET_BLUETOOTH_AUTO_MANAGEMENT:
                scannerControllerState.getValue().refresh();
                break;
        }
    }

    /**
     * The scanner manager is told first, then SYSTEM_LOW_MEMORY stops the host through
     * serviceModeListener.
     */
    private void handleLowMemory() {
        scannerManager.onLowMemory();
        serviceModeController.changeServiceMode(ServiceMode.SYSTEM_LOW_MEMORY);
    }

    private void restartBluetooth() {
        scannerManager.restartBluetooth();
    }

    /**
     * Only TRIM_MEMORY_COMPLETE and TRIM_MEMORY_RUNNING_CRITICAL act, and a negative
     * startServiceAfterLowMemory turns handling off. Example: RUNNING_CRITICAL with a setting of 0
     * calls handleLowMemory, while a setting of -1 returns after logging.
     */
    public void onTrimMemory(int level) {
        Log.d("IxnobexSdkManager - onTrimMemory startServiceAfterLowMemoryTime: " + ConfigRegistry.getBasicConfig().otherSettings.startServiceAfterLowMemory);
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            Log.d("IxnobexSdkManager - onTrimMemory startServiceAfterLowMemoryTime: level " + level);
        }
        if (ConfigRegistry.getBasicConfig().otherSettings.startServiceAfterLowMemory < 0) {
            return;
        }
        Log.d("IxnobexSdkManager - onTrimMemory level: " + level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            Log.dToSd("LowMemory.txt", "ServiceController - restart Service, turn Off bluetooth -  onTrimMemory level: " + level);
            handleLowMemory();
        }
    }

    /**
     * True only when the intent carries a mode extra that is neither STOP nor STOP_PERMANENTLY;
     * without that extra the result is false.
     */
    public boolean isServiceRunning(Intent intent) {
        boolean serviceRunning = false;
        if (intent.hasExtra("me.ixnobex.sdk.service.control.mode.ServiceMode")) {
            ServiceMode mode = (ServiceMode) intent.getSerializableExtra("me.ixnobex.sdk.service.control.mode.ServiceMode");
            serviceRunning = mode != ServiceMode.STOP && mode != ServiceMode.STOP_PERMANENTLY;
        }
        return serviceRunning;
    }

    /**
     * Starts the scanner, settings listener, passive location updates, mode monitoring and battery
     * tracking in this order; the foreground service starts only when the configurator allows it.
     */
    public void init() {
        scannerManager.init();
        settingsController.register();
        locationController.startLocationUpdates();
        serviceModeController.startMonitoring();
        batteryUsageController.init();
        if (serviceConfigurator.canStartForegroundService()) {
            IxnobexForegroundService.startService(context);
        }
        Log.dToSd("LowMemory.txt", "ServiceController - init ");
    }

    public void onStartCommand(Intent intent) {
        // Stored even when null, and before any other step, so a RESTART reached during applyMode
        // rewrites this intent.
        lastIntent = intent;
        ServiceAction action = null;
        ServiceMode mode = null;
        if (intent != null) {
            Log.d("ServiceController - onStartCommand() - " + intent);
            // A mode extra takes priority, and the action extra is read only when no mode extra is
            // present; an intent with neither does nothing.
            if (intent.hasExtra("me.ixnobex.sdk.service.control.mode.ServiceMode")) {
                mode = (ServiceMode) intent.getSerializableExtra("me.ixnobex.sdk.service.control.mode.ServiceMode");
            } else if (intent.hasExtra(ServiceAction.EXTRA_ACTION)) {
                action = (ServiceAction) intent.getSerializableExtra(ServiceAction.EXTRA_ACTION);
            }
        } else {
            Log.dToSd("ServiceController.txt", "ServiceController - execute - intent null!!!!");
            // A null intent is treated as a background start.
            mode = ServiceMode.APP_BACKGROUND;
        }
        if (mode != null) {
            applyMode(mode);
        } else if (action != null) {
            handleAction(action, intent);
        }
    }

    public void stop() {
        // The preference is written here and again by serviceModeListener when STOP reaches it,
        // which also stops the host.
        Pref.getPreferences(context).setBoolean(PrefType.IS_LIBRARY_ENABLED, false);
        scannerManager.pauseScan();
        serviceModeController.changeServiceMode(ServiceMode.STOP);
    }

    /**
     * Stops the scanner, the settings listener, battery tracking and location updates.
     */
    public void uninit() {
        scannerManager.pauseScan();
        settingsController.unregister();
        scannerManager.stop();
        batteryUsageController.stop();
        locationController.stopLocationUpdates();
        Log.d("ServiceController - uninit - " + serviceModeController.getMode());
        Log.dToSd("LowMemory.txt", "ServiceController - uninit " + serviceModeController.getMode());
        // The switch below reads the mode after this reset, while the two log lines above record
        // it before the reset.
        serviceModeController.resetMode();
        switch (serviceModeController.getMode()) {
            case STOP_PERMANENTLY:
            case STOP:
                // The stop modes uninitialize the starter; any other mode broadcasts for the
                // bluetooth service.
                IxnobexStarter.INSTANCE.uninit();
                break;
            default:
                BeaconHelper.broadcastBluetoothService(context);
        }
    }
}
