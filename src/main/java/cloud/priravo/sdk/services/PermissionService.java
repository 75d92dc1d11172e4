package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.SdkRuntime;
import app.sdk.core.AppComponent;
import app.sdk.core.Logger;
import app.location.geofence.LocationConsentReporter;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;

public class PermissionService extends l_2 {

    /**
     * flagType should be 106 or 107. Any other value reaches the default branch and is only
     * logged.
     */
    public static void launch(Context context, int flagType) {
        Intent intent = new Intent();
        intent.putExtra("FLAG_TYPE", flagType);
        o_2.d(context, PermissionService.class, PermissionService.class.getName().hashCode(), intent);
    }

    @a_2
    public AppComponent controller;

    @a_2
    public LocationConsentReporter locationScanner;

    @Override
    public void h(@m0 Intent intent) {

        // A missing extra gives -1, which matches no case and only logs a warning.
        int flagType = intent.getIntExtra("FLAG_TYPE", -1);

        // 106 stops the scanner, 107 starts it
        switch (flagType) {
            case 106:
                stopScanning();
                break;
            case 107:
                startScanning();
                break;
            default:
                Logger.log.warn("Unknown flagType");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SdkRuntime.init(getApplicationContext());
        SdkRuntime.getBootstrapper().inject(this);
    }

    private void stopScanning() {
        Logger.log.info("Location Permission. Scanner should stop");
        controller.stopScanning();
    }

    /**
     * Scanning is prepared before the scanner starts, and consent is reported only after both
     * calls.
     */
    private void startScanning() {
        controller.prepareScanning();
        controller.startScanner();
        locationScanner.reportConsent();
        Logger.log.info("Location Permission. Scanner should start");
    }
}
