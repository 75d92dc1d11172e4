/*
 * Connects app lifecycle callbacks from an injected AppStateMonitor to the beacon scanner and the
 * event bus. init must run first, because it registers this controller as the monitor's listener.
 * onAppStart only forces the monitor to check again. The background and foreground callbacks
 * switch the BeaconManager mode, post an AppStateChangeEvent and may switch the scanner.
 * onTrimMemory passes the level to the service.
 */
package app.controller;

import android.content.Context;

import app.config.AppConfig;
import app.service.BeaconHelper;
import app.service.SdkService;
import app.service.ServiceLifecycle;

import kotlin.Lazy;

import me.ixnobex.sdk.IxnobexSdk;
import me.ixnobex.sdk.service.events.AppStateChangeEvent;
import me.ixnobex.sdk.service.events.bus.IxnobexChannels;
import me.ixnobex.sdk.util.Log;

import org.altbeacon.beacon.BeaconManager;
import org.koin.java.KoinJavaComponent;

public class AppController implements AppStateMonitor.AppStateListener {

    private Context context;
    private ServiceLifecycle service;
    private BeaconManager beaconManager;
    /**
     * This is a Kotlin Lazy from Koin, so the monitor is resolved on the first getValue call, in
     * init or onAppStart, and not when the controller is built.
     */
    private Lazy<AppStateMonitor> configProvider = KoinJavaComponent.inject(AppStateMonitor.class);

    public AppController(Context context, SdkService serviceImpl) {
        this.context = context;
        this.service = serviceImpl;
        // AltBeacon returns one application-wide BeaconManager, so the background mode set here is
        // shared with every other user of it.
        beaconManager = BeaconManager.getInstanceForApplication(context);

    }

    @Override
    public void onAppStart() {
        Log.d("IxnobexSdkAppController refreshAppState");
        configProvider.getValue().forceCheck();
    }

    @Override
    public void onAppBackground() {
        Log.d("IxnobexSdkAppController onAppInBackground");
        // This is checked again on each transition, so nothing is switched or posted while the app
        // may not start the SDK.
        boolean canStart = IxnobexSdk.canStartWithApp(context);

        if (canStart) {
            Log.d("IxnobexSdkAppController - onAppInBackground - canStart = true");
            beaconManager.setBackgroundMode(true);
            // The event carries true for background; onAppForeground posts the same event with
            // false.
            IxnobexChannels.post(new AppStateChangeEvent(true), false);
            // The BeaconManager mode changes in either case, but the scanner is restarted only
            // when the config allows it.
            if (AppConfig.isCanChangeScannerWithAppState()) {
                BeaconHelper.startInBackground(context);
            }
        }
    }

    @Override
    public void onAppForeground() {
        Log.d("IxnobexSdkAppController onAppInForeground");
        boolean canStart = IxnobexSdk.canStartWithApp(context);
        if (canStart) {
            Log.d("IxnobexSdkAppController -  onAppInForeground - canStart = true");
            beaconManager.setBackgroundMode(false);
            IxnobexChannels.post(new AppStateChangeEvent(false), false);
            if (AppConfig.isCanChangeScannerWithAppState()) {
                BeaconHelper.startInForeground(context);
            }
        }



    }

    public void init() {

        Log.d("IxnobexSdkAppController init");
        // Until this runs, the monitor has no listener from this class, and none of the callbacks
        // above reach it.
        configProvider.getValue().setListener(this);
    }

    @Override
    public void onTrimMemory(int level){
        Log.d("IxnobexSdkAppController onTrimMemory");
        // This is the SdkService passed to the constructor, held through its ServiceLifecycle
        // type.
        service.onTrimMemory(level);
    }



}
