/*
 * Starts or stops scanning after a location permission change, run as queued JobIntentService
 * work. launch puts an int flag into the intent. onCreate initialises the SDK and injects
 * controller and locationScanner. onHandleWork dispatches on the flag to stopScanning or
 * startScanning.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;
import app.sdk.core.Logger;
import app.location.geofence.LocationConsentReporter;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

public class PermissionService extends JobIntentService {

    public static void launch(Context context, int flagType) {
        Intent intent = new Intent();
        intent.putExtra("FLAG_TYPE", flagType);
        JobIntentService.enqueueWork(context, PermissionService.class, PermissionService.class.getName().hashCode(), intent);
    }

    @Inject
    public AppComponent controller;

    @Inject
    public LocationConsentReporter locationScanner;

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        // A missing flag reads as -1, so it lands in the default branch, which only logs a
        // warning.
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

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectPermissionService(this);
    }

    /**
     * Only logs and delegates to controller. locationScanner is not used on this path.
     */
    private void stopScanning() {
        Logger.log.info("Location Permission. Scanner should stop");
        controller.stopScanning();
    }

    /**
     * Prepares the scanner, then starts it through controller, and only after both calls reports
     * consent through locationScanner.
     */
    private void startScanning() {
        controller.prepareScanning();
        controller.startScanner();
        locationScanner.reportConsent();
        Logger.log.info("Location Permission. Scanner should start");
    }
}
