/*
 * Runs autostop work in the background through a GeocodeController wrapping an InformController.
 * onCreate builds and initializes the controller, then starts it, or stops the service at once if
 * the app is in the background. The controller can end the service through onAutostopRequested,
 * and onDestroy releases it. The static schedule and cancelScheduled methods set and cancel a
 * one-shot alarm that starts the service.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.autostop;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.autostop.geocode.GeocodeController;
import pl.lorletix.pelnodex.mobi.android.common.services.autostop.inform.InformController;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Serwis obslugujacy autostop w tle.
 */
public class AutostopSyncService extends Service implements AutostopController.Listener{

    private AutostopController controller;

    public AutostopSyncService() {

    }

    @Override
    public void onCreate() {
        AppLog.info("AutostopSyncService - onCreate");
        super.onCreate();
        // The controller is built and initialized before the state check, so onDestroy, which also
        // follows the stopSelf below, always has a controller to release.
        this.controller = new GeocodeController(
                AppContext.getContext(),
                new InformController(getApplicationContext()),
                this);
        controller.initialize();

        AppContext.refreshState();
        if (AppState.isInBackground()) {
            stopSelf();
        } else {
            controller.start();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.info("AutostopSyncService - onStartCommand");
        // Not sticky: if the process is killed, the system does not recreate the service. It runs
        // again only on a new start or when the alarm fires.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        AppLog.info("AutostopSyncService - onDestroy");
        super.onDestroy();
        controller.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, AutostopSyncService.class));
    }

    @Override
    public void onAutostopRequested() {
        stopSelf();
    }

    public static void schedule(Context context, long delayMs) {
        AppLog.info("AutostopSyncService - schedule: " + delayMs);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code and intent must match those in cancelScheduled, because AlarmManager
        // finds the alarm by an equal PendingIntent. Setting an alarm again with the same one
        // replaces the earlier alarm. RTC_WAKEUP uses wall-clock time and wakes the device.
        PendingIntent pi = PendingIntent.getService(
                context,
                15324,
                new Intent(context, AutostopSyncService.class),
                0);
        long triggerAt = System.currentTimeMillis() + delayMs;
        am.set(AlarmManager.RTC_WAKEUP, triggerAt, pi);
    }

    public static void cancelScheduled(Context context) {
        AppLog.info("AutostopSyncService - cancelScheduledTask");
        PendingIntent pi = PendingIntent.getService(context, 15324,
                new Intent(context, AutostopSyncService.class), 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }

}
