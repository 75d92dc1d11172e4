package pl.lorletix.pelnodex.mobi.android.common.services.activitystats.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.activitystats.ActivityStatsAlarmReceiver;

/**
 * Sets the alarm that has ActivityStatsAlarmReceiver send the statistics ("activity_send") every
 * hour, replacing any set before.
 */
public class StatsInitializer {

    public void initialize() {
        Context context = AppContext.getContext();
        Intent send = new Intent(context, ActivityStatsAlarmReceiver.class).putExtra("activity_send", true);
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, send,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR, alarm);
    }
}
