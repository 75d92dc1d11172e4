/*
 * Schedules jobs with AlarmManager, where each alarm fires a broadcast to ProxiJobV14Receiver
 * carrying the tag and optional data as "TAG" and "DATA" extras. The PendingIntent request code
 * comes from a hash of tag and data. A one-time job with data therefore gets its own alarm, while
 * periodic jobs are keyed by tag alone. scheduleIfAbsent looks for an existing PendingIntent
 * before it hands off to schedulePeriodic.
 */
package app.jobs.boot;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.core.app.AlarmManagerCompat;

import app.jobs.Scheduler;

import cloud.priravo.job.v14.ProxiJobV14Receiver;

import java.util.concurrent.TimeUnit;

public class AlarmJobScheduler implements Scheduler {

    /**
     * Floors of fifteen minutes for the repeat period and five minutes for the delay before the
     * first trigger.
     */
    private static final long MIN_PERIOD_MS = TimeUnit.MINUTES.toMillis(15);
    private static final long MIN_FLEX_MS   = TimeUnit.MINUTES.toMillis(5);

    private final Context context;
    private final AlarmManager alarmManager;

    public AlarmJobScheduler(Context context) {
        this.context = context.getApplicationContext();
        this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The hash of tag followed by data, or of the tag alone when data is null; tag "A" with data
     * "BC" and tag "AB" with data "C" get the same code.
     */
    private int requestCode(String tag, @Nullable String data) {
        return data != null ? tag.concat(data).hashCode() : tag.hashCode();
    }

    private PendingIntent pendingIntent(String tag, @Nullable String data) {
        Intent intent = new Intent(context, ProxiJobV14Receiver.class);
        intent.putExtra("TAG", tag);
        intent.putExtra("DATA", data);
        return PendingIntent.getBroadcast(context, requestCode(tag, data), intent, 0);
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent when no
     * match exists.
     */
    private boolean isScheduled(int requestCode, Intent intent) {
        return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE) != null;
    }

    private long flexFor(long intervalMillis) {
        return Math.max((long) (intervalMillis * 0.1), MIN_FLEX_MS);
    }

    private long clampPeriod(long intervalMillis) {
        return Math.max(intervalMillis, MIN_PERIOD_MS);
    }

    @Override
    public void scheduleIfAbsent(String tag, long intervalMillis) {
        // PendingIntent matching ignores extras, so this intent finds the periodic alarm through
        // component and request code alone.
        Intent intent = new Intent(context, ProxiJobV14Receiver.class);
        intent.putExtra("TAG", tag);
        if (!isScheduled(requestCode(tag, null), intent)) {
            schedulePeriodic(tag, intervalMillis);
        }
    }

    @Override
    public void scheduleOnce(String tag, long delayMillis, @Nullable String data) {
        // An exact wakeup alarm on the elapsed-realtime clock, so changes to the wall clock don't
        // move it.
        AlarmManagerCompat.setExact(
                alarmManager,
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMillis,
                pendingIntent(tag, data)
        );
    }

    @Override
    public void schedulePeriodic(String tag, long intervalMillis) {
        // Flex is taken from the unclamped interval and used only as the delay before the first
        // trigger: 10 min gives a 15 min period and a first trigger after 5 min, and 60 min gives
        // 60 and 6.
        long period = clampPeriod(intervalMillis);
        long flex   = flexFor(intervalMillis);
        alarmManager.setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + flex,
                period,
                pendingIntent(tag, null)
        );
    }

    @Override
    public void cancel(int requestCode) {
    }
}
