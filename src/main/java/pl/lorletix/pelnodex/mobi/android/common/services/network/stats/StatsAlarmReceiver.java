/*
 * Receives the repeating alarm broadcast and decides whether to start TrafficStatsService. It
 * starts the service when the first-run flag is set or when more than five minutes of elapsed time
 * have passed. Before starting it, it saves the new timestamp and clears the flag, passing the
 * flag on as an intent extra.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.prefs.PreferenceStore;

public class StatsAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        AppLog.log("StatsAlarmReceiver - onReceive");
        final SharedPreferences prefs = PreferenceStore.getInstance(context).getDefaultPrefs();
        final long utime = SystemClock.elapsedRealtime();
        AppLog.log("StatsAlaramReceiver - " + (utime - prefs.getLong("tss-last-update-timestamp", 0)));
        if (shouldUpdate(prefs, utime)) {
            final Intent startServiceIntent = new Intent(context, TrafficStatsService.class);
            if (prefs.getBoolean("tss-first-time-run", false)) {
                startServiceIntent.putExtra("tss-first-time-run", true);
            }
            // The timestamp is saved and the flag cleared before the service starts, so the next
            // alarm measures five minutes from now and does not resend the first-run extra.
            prefs.edit().putLong("tss-last-update-timestamp", SystemClock.elapsedRealtime()).putBoolean("tss-first-time-run", false).commit();
            context.startService(startServiceIntent);
        }
    }

    // Update on the first run or when more than five minutes passed since the last update
    private boolean shouldUpdate(final SharedPreferences prefs, final long utime) {
        // elapsedRealtime restarts at boot, so a stored stamp can exceed utime. With a stored
        // 900000 and a current 10000, Math.abs gives 890000, which passes the 300000 ms test.
        return prefs.getBoolean("tss-first-time-run", false) || Math.abs(utime - prefs.getLong("tss-last-update-timestamp", 0)) > 5 * 60 * 1000;
    }

}
