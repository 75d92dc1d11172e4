/*
 * Schedules a repeating wake-up broadcast to ServicesMonitorReceiver, first 10 seconds from now
 * and then every 600 × 1000 ms = 10 minutes, and can cancel it. Start and stop both also reset the
 * two AppLogger flags to false.
 */
package app.monitor.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.services.monitor.ServicesMonitorReceiver;

import app.log2.AppLogger;

public class AlarmScheduler {

    public static void start() {
        startAlarm();
        AppLogger.setLogAfterShutdown(false);
        AppLogger.setShutdown(false);
    }

    private static void startAlarm() {
        AppLogger.logDebug("Services monitor - startAlarmManager");
        // Cancelling first clears any earlier alarm, so repeated start calls keep a single
        // schedule.
        cancelAlarm();

        AlarmManager alarmManager = (AlarmManager) App.context.getSystemService(Context.ALARM_SERVICE);

        Intent receiver = new Intent(App.context, ServicesMonitorReceiver.class);
        // The request code and intent must match those in cancelAlarm, so the cancel finds this
        // same pending intent. Recent Android versions require a mutability flag.
        PendingIntent pendingIntentRepeating = PendingIntent.getBroadcast(App.context, 95595, receiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000, 600 * 1000, pendingIntentRepeating);
    }

    private static void cancelAlarm() {
        Intent receiver = new Intent(App.context, ServicesMonitorReceiver.class);
        PendingIntent pendingIntentRepeating = PendingIntent.getBroadcast(App.context, 95595, receiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager manager = (AlarmManager) App.context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pendingIntentRepeating);
    }

    public static void stop() {
        AppLogger.setLogAfterShutdown(false);
        AppLogger.setShutdown(false);
        AlarmScheduler.cancelAlarm();
    }
}
