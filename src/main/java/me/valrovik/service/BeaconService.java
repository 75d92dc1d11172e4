/*
 * Runs the beacon-scanning work as an Android service and passes each start command's intent to a
 * controller it builds in onCreate. Every lifecycle callback first checks ServiceLauncher.canRun
 * and skips its work when that is false, which leaves the components null. shutdown, reached
 * through the BeaconManager listener, stops the controller, clears the enabled preference and
 * stops the service.
 */
package me.valrovik.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import me.valrovik.BeaconManager;
import me.valrovik.debug.DebugMode;
import me.valrovik.prefs.PreferenceKey;
import me.valrovik.prefs.Preferences;
import me.valrovik.scanner.BeaconScanner;
import me.valrovik.service.core.session.ServiceSession;
import me.valrovik.service.control.ServiceController;
import me.valrovik.util.Logger;

public class BeaconService extends Service implements BeaconManager.BeaconListener {

    private BeaconManager beaconManager;
    private BeaconScanner scanner;

    private ServiceSession session;
    private ServiceController controller;

    /**
     * Set in onCreate and cleared in onDestroy before the canRun check, so it follows the
     * lifecycle even when the components were never built.
     */
    public static boolean running = false;

    public BeaconService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        if (!ServiceLauncher.canRun(getApplicationContext())) {
            Logger.log("BeaconScannerManager - onCreate() - forced stopping");
            return;
        }
        // BeaconManager needs the scanner and the controller needs all three, so they are built in
        // this order before controller.init.
        session = new ServiceSession(this);
        scanner = new BeaconScanner(this);
        beaconManager = new BeaconManager(getApplicationContext(), this, scanner);
        controller = new ServiceController(this, beaconManager, scanner, session);
        controller.init();

        // This value is only logged and does not change startup.
        boolean isEnabled = Preferences.getInstance(getApplicationContext()).getBooleanPref(PreferenceKey.IS_LIBRARY_ENABLED);
        Logger.log("BeaconScannerManager - onCreate() - isEnabled: " + isEnabled);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!ServiceLauncher.canRun(getApplicationContext())) {
            Logger.log("BeaconScannerManager - onStartCommand() - forced stopping");
            // onCreate skipped building the controller in this case, so the service stops itself
            // and asks the system not to recreate it.
            stopSelf();
            return START_NOT_STICKY;
        }
        controller.handleCommand(intent);
        // If the process is killed, the system recreates the service and hands the last intent
        // back to handleCommand.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        if (!ServiceLauncher.canRun(getApplicationContext())) {
            Logger.log("BeaconScannerManager - uninit() - forced stopping");
            return;
        }
        controller.destroy();

        if (DebugMode.isEnabled())
            Toast.makeText(getApplicationContext(), "BeaconService - stopping", Toast.LENGTH_SHORT).show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void shutdown() {
        controller.stop();
        // Storing false here makes RestartServiceReceiver disable monitoring instead of starting
        // the service again.
        Preferences.getInstance(getApplicationContext()).putBooleanPref(PreferenceKey.IS_LIBRARY_ENABLED, false);
        stopSelf();
    }

    @Override
    public void onTrimMemory(int level) {
        // beaconManager is null when onCreate returned early because canRun was false.
        if (beaconManager != null)
            beaconManager.trimMemory(level);
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        if (beaconManager != null)
            beaconManager.lowMemory();
        super.onLowMemory();
    }
}
