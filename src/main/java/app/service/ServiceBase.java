package app.service;

import android.content.Context;
import android.content.Intent;

import app.checksum.DeviceUtils;
import app.mode.UsageTracker;

import me.ixnobex.sdk.util.Log;

public abstract class ServiceBase implements ServiceLifecycle {

    /**
     * Shared by all instances; this class only reads it.
     */
    public static boolean serviceAvailable;
    /**
     * -1 means no start is recorded. onCreate sets the time, and clearStartTime restores -1.
     */
    public static long startTime = -1;

    public Context context;
    public UsageTracker controller;

    public ServiceBase(Context context, UsageTracker libraryActivityController) {
        this.context = context;
        this.controller = libraryActivityController;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onCreate(Intent intent) {
        startTime=System.currentTimeMillis();
        Log.d("Statystyki onCreate");
        controller.getActivityListener().onServiceCreated();
    }

    @Override
    public void stop() {
        destroy();
    }

    /**
     * The host's own package always runs. Otherwise the service yields to an installed
     * "me.ixnobex" app, and stops itself first if serviceAvailable is set.
     */
    public boolean shouldRun(Context context) {
        if (BeaconHelper.isIxnobexPackage(context)) {
            return true;
        } else {
            boolean isIxnobexInstalled = DeviceUtils.isPackageInstalled(context, "me.ixnobex");
            Log.d("IxnobexSdkService - onCreate() - ixnoBex is already installed $isIxnoBexInstalled");
            if (serviceAvailable && isIxnobexInstalled) {
                stop();
                return false;
            } else if (isIxnobexInstalled) {
                return false;
            }
            return true;
        }

    }

    @Override
    public void clearStartTime() {
        startTime = -1;
    }
}
