/*
 * Application base that wires up beacon scanning, app-state tracking and startup reporting.
 * onCreate publishes the static CONTEXT and installs a global RxJava error handler. It then puts
 * the AltBeacon BeaconManager in background mode, builds the controller and a wildcard bootstrap
 * region, and routes AltBeacon info logs to a file. The onAppInForeground and onAppInBackground
 * callbacks switch the beacon manager's background mode and post an AppStateEvent, but only when
 * IxnobexSdk.canStartWithApp allows it. init and uninit start and stop a static RegionBootstrap
 * together with the controller, and they rely on onCreate having run first. Subclasses supply the
 * location providers and user-agent data.
 */
package me.ixnobex.sdk.app;

import android.content.Context;

import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import c2.a.a.y.AppStateListener;
import org.altbeacon.beacon.startup.RegionBootstrap;

import org.greenrobot.eventbus.Subscribe;

import d0.i_2;

import androidx.multidex.MultiDexApplication;

import i.k_2;

import java.util.List;

import me.ixnobex.sdk.location.listeners.FineLocationChangeListener;
import me.ixnobex.sdk.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.location.types.ILocationInterface;
import me.ixnobex.sdk.logs.report.ReportHelper;
import me.ixnobex.sdk.manager.event.BluetoothStateEvent;
import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.IxnobexSdk;
import me.ixnobex.sdk.util.BluetoothUtil;
import me.ixnobex.sdk.util.Log;
import me.ixnobex.sdk.util.UserAgent;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;
import org.greenrobot.eventbus.ThreadMode;

import q1.b.b.b.AppStateMonitor;

import io.reactivex.Single;

import u2.d_2;

import y.AppStateEvent;

public abstract class IxnobexSdkBaseApp extends MultiDexApplication implements AppStateListener, AppStateMonitor.Listener
{
    /**
     * Replaced on every onCreate, and the bootstrap methods use whatever region holds at call
     * time; it is built with only an id and null identifiers, which AltBeacon treats as wildcards,
     * so it matches any beacon.
     */
    public static Region              region;

    /**
     * Static and shared across instances; null means no bootstrap is active, which is the only
     * thing createNewRegionBootstrap and disableRegionBootstrap check.
     */
    private static RegionBootstrap    regionBootstrap;

    /**
     * Context for activities and so on
     */
    public static Context             CONTEXT;

    /**
     * Assigned in onCreate; init, uninit and the foreground/background callbacks dereference it
     * without a null check, so they must not run before onCreate.
     */
    private m.b_2         ixnobexSdkAppController;
    private BeaconManager beaconManager;
    private AppStateMonitor appState;

    /**
     * The first call builds the bootstrap; a later call made without disableRegionBootstrap in
     * between reuses it and only adds the current region.
     */
    public void createNewRegionBootstrap()
    {
        if(regionBootstrap == null)
        {
            Log.d("AppStarter -  createNewRegionBootstrap");
            regionBootstrap = new RegionBootstrap(this, region);
        }
        else
        {
            Log.d("AppStarter -  createNewRegionBootstrap - add region");
            regionBootstrap.addRegion(region);
        }

    }

    /**
     * Does nothing when no bootstrap exists; otherwise it removes the region, disables the
     * bootstrap and clears the field, so the next createNewRegionBootstrap builds a fresh one.
     */
    public void disableRegionBootstrap()
    {
        if (regionBootstrap != null)
        {
            Log.d("AppStarter -  disableRegionBootstrap");
            regionBootstrap.removeRegion(region);
            regionBootstrap.disable();
            regionBootstrap = null;
            BackgroundPowerSaver.D();

        }
    }




    /**
     * The bootstrap is started before the controller is called; uninit mirrors this by disabling
     * the bootstrap first.
     */
    public void init()
    {
        createNewRegionBootstrap();
        ixnobexSdkAppController.b();
    }

    public void uninit()
    {
        disableRegionBootstrap();
        ixnobexSdkAppController.f();
    }


    /**
     * As a sticky subscriber it would receive the latest posted BluetoothStateEvent on
     * registration, on a background thread; the handler body is empty.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
    public void onNewBluetoothEvent(BluetoothStateEvent event) {
    }

    /**
     * Implemented in IxnobexSdkApp, which returns a cell and a Wi-Fi provider for coarse location
     * and one provider for fine location.
     */
    public abstract List<ILocationInterface> getPlatformSpecificCoarseLocationProvider(Context context, LocationProvidersListener locationProvidersListener);

    public abstract List<ILocationInterface> getPlatformSpecificFineLocationProvider(Context context, FineLocationChangeListener fineLocationChangeListener);

    public abstract void getUserAgentPlatformSpecificData(Context context, UserAgent.UserAgentAdditionalDataListener userAgentAdditionalDataListener);


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onCreate()
    {
        // init global Context object
        CONTEXT = this;

        // CONTEXT and this static field are both set before super.onCreate() runs.
        z0.a_2.a = this;
        super.onCreate();

        Log.d("IxnobexSdkApp -  onCreate()");
        {
            // setup RxJavaPlugins ErrorHandlers
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(throwable -> {
                // Every error reaching the global RxJava handler is logged first, whichever branch
                // follows.
                Log.e(new RuntimeException(throwable));

                // When r1.a_2.s() is true, the error is rethrown wrapped in a RuntimeException
                // instead of being handled silently.
                if (r1.a_2.s())
                {
                    throw new RuntimeException(throwable);
                }
                else
                {
                    // getMessage() can be null, in which case null is passed as the value for the
                    // handled_exception key.
                    k_2.i(getApplicationContext()).g("handled_exception", throwable.getMessage());
                }
            });
        }

        k3.a_2.a(getApplicationContext());



        // init beacon manager and set true to run it in background
        beaconManager = BeaconManager.getInstanceForApplication(this);
        // Scanning starts in background mode; only onAppInForeground switches it off, and only
        // when canStartWithApp permits.
        beaconManager.setBackgroundMode(true);

        // Init IxnobexSdkAppController
        ixnobexSdkAppController = m.b_2.a(getApplicationContext());

        // create init region
        region = new Region("me.ixnobex.sdk.boostrapRegion",
                null, null, null);

        // Constructing AltBeacon's BackgroundPowerSaver registers it with the application, so the
        // instance need not be stored; this happens only when r1.a_2.m() returns true.
        if (r1.a_2.m())
        {
            new BackgroundPowerSaver(this);
        }


        // start detector on the application
        appState = new AppStateMonitor(this, this);

        // AltBeacon library setup, info logs are written to file
        {

            org.altbeacon.beacon.logging.LogManager.k( k_2.i(getApplicationContext()));

            // Only info messages reach the log file; every other level is dropped.
            org.altbeacon.beacon.logging.LogManager.setLogger(new org.altbeacon.beacon.logging.Logger() {
                @Override
                public void i(String tag, String s, Object... objects) {

                    // The varargs objects are ignored, so the message is written as "tag -
                    // message" without any format arguments applied.
                    Log.dToSd("AltBeacon.txt", tag+" - "+s);
                }

                @Override
                public void d(String s, String s1, Object... objects) {
                }

                @Override
                public void d(Throwable throwable, String s, String s1, Object... objects) {
                }

                @Override
                public void e(String s, String s1, Object... objects) {
                    //nothing to do
                }

                @Override
                public void v(Throwable throwable, String s, String s1, Object... objects) {
                    //nothing to do
                }

                @Override
                public void e(Throwable throwable, String s, String s1, Object... objects) {
                    //nothing to do
                }

                @Override
                public void i(Throwable throwable, String s, String s1, Object... objects) {
                    //nothing to do
                }

                @Override
                public void v(String s, String s1, Object... objects) {
                    //nothing to do
                }

                @Override
                public void w(String s, String s1, Object... objects) {
                    //nothing to do
                }

                @Override
                public void w(Throwable throwable, String s, String s1, Object... objects) { //nothing to do
                }
            });

        }

        // LOG APPLICATION START
        k_2.i(getApplicationContext()).f("app_started");

        // MEASURE API STATE (BATTERY, PERMISSIONS, BLUETOOTH, GPS)
        Single.just(new i_2(getApplicationContext()))
                .c1(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .Z0(action -> {

                    // get system foreground service information
                    k_2.i(getApplicationContext()).a("app_init_foreground_service_available",
                            Pref.getPreferences(getApplicationContext()).getBoolean(PrefType.FOREGROUD_SERVICE) ? 1 : 0);

                    // get bluetooth auto managment
                    k_2.i(getApplicationContext()).a("app_init_bluetooth_auto_management",
                            Pref.getPreferences(getApplicationContext()).getBoolean(PrefType.BLUETOOTH_AUTO_MANAGING) ? 1 : 0);

                    // get bluetooth status
                    k_2.i(getApplicationContext()).a("app_init_bluetooth_state",
                            (BluetoothUtil.isBluetoothEnabled(getApplicationContext())) ? 1 : 0);

                    // get location status
                    k_2.i(getApplicationContext()).a("app_init_location_state",
                            ("yes".equals(d_2.a(getApplicationContext()))) ? 1 : 0);

                    // get battery optimization status
                    k_2.i(getApplicationContext()).a("app_init_system_battery_optimization",
                            u2.a_2.a(getApplicationContext()) ? 1 : 0);

                    // get system permissions status
                    k_2.i(getApplicationContext()).a("app_init_permissions",
                            ReportHelper.getGrantedPermissions(getApplicationContext()));

                    // send data
                    k_2.i(getApplicationContext()).e();

                    // Runs after all six app_init values and the closing call above; the location
                    // value is 1 only when the returned string is exactly "yes", so null or any
                    // other text gives 0.
                    action.d();
                });
    }

    @Override
    public void refreshAppState()
    {
        // appState is created in onCreate, so this must not be called before then.
        appState.i();
    }

    @Override
    public void onAppInForeground()
    {
        // When the SDK may not start with the app, nothing changes: the controller is not called,
        // the scan mode stays as it was and no event is posted.
        if (IxnobexSdk.canStartWithApp(getApplicationContext()))
        {
            Log.d("IxnobexSdkApp -  onAppInForeground");
            ixnobexSdkAppController.e();
            beaconManager.setBackgroundMode(false);
            // applySettings makes the new background-mode setting take effect on the running
            // beacon service; setBackgroundMode alone only records it.
            beaconManager.applySettings();
            // The event flag means "in background", so false is posted on entering the foreground.
            org.greenrobot.eventbus.EventBus.getDefault().post(new AppStateEvent(false));

        }
    }

    @Override
    public void onAppInBackground()
    {
        if (IxnobexSdk.canStartWithApp(getApplicationContext()))
        {
            Log.d("IxnobexSdkApp -  onAppInBackground");
            ixnobexSdkAppController.d();
            beaconManager.setBackgroundMode(true);
            beaconManager.applySettings();
            // Posts true, matching the background flag that onAppInForeground clears.
            org.greenrobot.eventbus.EventBus.getDefault().post(new AppStateEvent(true));
        }
    }

    /**
     * The region callbacks are empty, so bootstrap region events cause no action here.
     */
    @Override
    public void didEnterRegion(Region region) {

    }

    @Override
    public void didExitRegion(Region region) {

    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // The null check covers trim requests that arrive before onCreate has assigned the
        // controller.
        if (ixnobexSdkAppController != null)
            ixnobexSdkAppController.c(level);
    }


}
