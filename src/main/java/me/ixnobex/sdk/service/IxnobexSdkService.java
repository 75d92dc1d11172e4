/*
 * Runs the SDK as an Android service. On creation it checks whether the SDK may run, may go
 * foreground, loads configuration, registers a beacon-event callback and then builds the settings,
 * data, core and control managers. Start intents are handed to the control manager, and
 * destruction tears down the control and configuration managers. Static flags expose whether the
 * service is running and the stored LIMITED_VERSION preference. Service start and stop events are
 * written to the report log.
 */
package me.ixnobex.sdk.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import me.ixnobex.sdk.IxnobexCore;
import me.ixnobex.sdk.IxnobexCore.ServiceCallbacks;
import me.ixnobex.sdk.R;
import me.ixnobex.sdk.common.CommonData;
import me.ixnobex.sdk.data.DataManager;
import me.ixnobex.sdk.debug.DebugConfig;
import me.ixnobex.sdk.helper.ContextHelper;
import me.ixnobex.sdk.logs.report.ReportHelper;
import me.ixnobex.sdk.logs.report.enums.ReportEventType;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.conf.manager.ConfigurationManager;
import me.ixnobex.sdk.service.conf.manager.ConfigurationStore;
import me.ixnobex.sdk.service.conf.manager.loader.ConfigurationLoader;
import me.ixnobex.sdk.service.conf.settings.SettingsManager;
import me.ixnobex.sdk.service.control.ControlManager;
import me.ixnobex.sdk.util.LocationUtils;
import me.ixnobex.sdk.util.Log;
import me.ixnobex.sdk.util.StartupUtils;

public class IxnobexSdkService extends BaseSdkService implements ServiceCallbacks {

    /**
     * Set true in onCreate once the run check passes and false at the start of onDestroy; static,
     * so it can be read without a reference to the service.
     */
    public static boolean serviceRunning = false;
    public static boolean limitedVersion = false;

    private DataManager dataManager;
    private IxnobexCore ixnobexCore;
    private ControlManager controlManager;
    private ConfigurationManager confManager;
    private SettingsManager settingsManager;

    private final Binder localBinder = new Binder();

    @Override
    @RequiresApi(api = 18)
    public void onCreate() {
        super.onCreate();

        // If the run check fails, the service stops before any manager is created, so the manager
        // fields stay null; onTrimMemory checks for that.
        if (!SdkServiceHelper.canRun(getApplicationContext())) {
            Log.d("IxnobexSdkManager - onCreate() - forced stopping");
            stopSelf();
            return;
        }

        // The foreground notification is shown only when the package name contains "me.ixnobex"
        // and the foreground-service preference is set.
        if(getApplicationContext().getPackageName().contains("me.ixnobex") &&
                Pref.getPreferences(getApplicationContext()).getBoolean(PrefType.FOREGROUD_SERVICE)) {
            startForegroundNotification();
        }

        serviceRunning = true;
        limitedVersion = Pref.getPreferences(getApplicationContext()).getBoolean(PrefType.LIMITED_VERSION);


        StartupUtils.initialize();
        // Configuration is initialised here, before the beacon library option and the
        // report-collect flag are read from ConfigurationStore below.
        confManager = new ConfigurationManager(this, new ConfigurationLoader(this));
        confManager.init();

        org.altbeacon.beacon.b.a_2.is(ConfigurationStore.getBeaconConfiguration().scannerConfig.getLibraryOption());

        // The anonymous callback passes each event on to SdkServiceHelper.handleBeaconEvent with
        // the application context.
        org.altbeacon.beacon.b.a_2.a(new org.altbeacon.beacon.b.b_2() {
            @Override
            public void bGa() {
                SdkServiceHelper.handleBeaconEvent(IxnobexSdkService.this.getApplicationContext());
            }
        });

        settingsManager = new SettingsManager(this);
        dataManager = new DataManager(this);
        // Creation order matters: ControlManager takes the core, data and settings managers, so
        // they are built first.
        ixnobexCore = new IxnobexCore(getApplicationContext(), this, dataManager, sdkComponent, new ContextHelper(getApplicationContext()));
        controlManager = new ControlManager(this, ixnobexCore, dataManager, settingsManager, sdkComponent);
        controlManager.init();
        CommonData.REPORT_COLLECT_ENABLED = ConfigurationStore.getReportConfiguration().isReportCollectEnabled();
        // The start event records whether location is enabled and which permissions are granted at
        // service start.
        ReportHelper.getInstance((getApplicationContext())).putEvent(ReportEventType.SERVICE_START_TIME, "Location on: "+LocationUtils.isLocationEnabled(getApplicationContext())+", "+ ReportHelper.getGrantedPermissions(getApplicationContext())
        );
    }

    @Override
    public void startForegroundNotification() {

        PendingIntent pIntent = null;
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // notification then has no tap action.
        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (notificationIntent != null) {
            pIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The builder posts the notification to channel "ixnobex".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "ixnobex");

        builder.setSmallIcon(R.drawable.n_green);
        builder.B(getString(R.string.app_name));
        builder.C(getString(R.string.app_background_notification));
        if(pIntent != null) {
            builder.setContentIntent(pIntent);
        }
        builder.setPriority(0);

        startForeground(636, builder.build());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Uses the same run check as onCreate. A failure returns START_NOT_STICKY so the system
        // does not recreate the service; otherwise START_STICKY asks for a restart after the
        // process is killed.
        if (!SdkServiceHelper.canRun(getApplicationContext())) {
            Log.d("IxnobexSdkManager - onStartCommand() - forced stopping");
            stopSelf();
            return START_NOT_STICKY;
        }
        // After a sticky restart, the system delivers a null intent here.
        controlManager.handleIntent(intent);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is cleared before the run check, so it reads false even when the method returns
        // early.
        serviceRunning = false;
        if (!SdkServiceHelper.canRun(getApplicationContext())) {
            Log.d("IxnobexSdkManager - uninit() - forced stopping");
            return;
        }

        // A NullPointerException from either call is logged, not thrown; if controlManager.uninit
        // throws, confManager.uninit is skipped.
        try {
            this.controlManager.uninit();
            confManager.uninit();
        } catch (NullPointerException ne) {
            Log.e(ne);
        }

        if (DebugConfig.isDebug()) {
            Toast.makeText(getApplicationContext(), "IxnobexSdkService - stopping", Toast.LENGTH_SHORT).show();
        }

        ReportHelper.getInstance((getApplicationContext())).putEvent(ReportEventType.SERVICE_STOP_TIME);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a plain Binder, which gives clients no reference to this service.
        return localBinder;
    }

    @Override
    public void disableLibrary() {
        controlManager.shutdown();
        Pref.getPreferences(getApplicationContext()).setBoolean(PrefType.IS_LIBRARY_ENABLED, false);
        stopSelf();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // The manager is null when onCreate stopped the service at the run check.
        if (controlManager != null) {
            controlManager.onTrimMemory(level);
        }
    }


}
