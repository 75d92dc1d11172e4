/*
 * Keeps this app's received and transmitted byte counts in the default preferences and announces
 * each periodic update by local broadcast. scheduleAlarm marks a first run and sets a one-minute
 * repeating alarm whose receiver starts this service; cancelAlarm starts the service once more
 * with a last-run extra and then cancels the alarm. Every start or bind queues a TrafficStatsTask
 * on one background thread. The task reads the UID counters and, depending on its intent extras,
 * sets a baseline, adds the delta since the stored baseline to the session and total counts, or
 * closes the session into the previous-session keys. Bound clients read the stored counts through
 * LocalBinder and the getters.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.stats;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import app.prefs.PreferenceStore;

public class TrafficStatsService extends Service {

    /**
     * Action of the local broadcast sent after each periodic update. The package-name suffix is
     * read from AppContext when the class is first loaded, so the context must be available at
     * that point.
     */
    public static final String UPDATE_ACTION = "tss-update-traffic-statistics" + AppContext.getContext().getPackageName();

    private ExecutorService executor;
    private SharedPreferences prefs;
    private LocalBroadcastManager localBroadcastManager;

    private Binder binder = new LocalBinder();

    /**
     * The first-run flag is set before the alarm, so the first alarm makes the receiver start the
     * service at once with the first-run extra.
     */
    public static void scheduleAlarm() {
        AppLog.log("TrafficStatsService - start");
        final Context context = AppContext.getContext();
        final SharedPreferences prefs = PreferenceStore.getInstance(context).getDefaultPrefs();
        prefs.edit().putBoolean("tss-first-time-run", true).commit();
        final Intent alarmIntent = new Intent(context, StatsAlarmReceiver.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Fires every 60 s by wall clock starting now, waking the device. The receiver still
        // starts the service only every five minutes unless the first-run flag is set.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 60 * 1000, pendingIntent);
    }

    public static void cancelAlarm() {
        final Context context = AppContext.getContext();
        // Starting the service with the last-run extra closes the session. Its task runs even
        // while the app is closing, because the closing check lets this extra through.
        final Intent startServiceIntent = new Intent(context, TrafficStatsService.class);
        startServiceIntent.putExtra("tss-last-time-run", true);
        context.startService(startServiceIntent);
        final Intent alarmIntent = new Intent(context, StatsAlarmReceiver.class);
        // Uses the same target class and request code 0 as scheduleAlarm, so this PendingIntent
        // matches the scheduled one and cancel removes that alarm.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        AppLog.log("TrafficStatsService - stop");
    }

    @Override
    public void onCreate() {
        AppLog.log("TrafficStatsService - onCreate");
        super.onCreate();
        // One worker thread runs tasks in arrival order, so one task's read-then-write preference
        // updates never interleave with another's.
        executor = Executors.newSingleThreadExecutor();
        initDependencies(AppContext.getContext());
    }

    private void initDependencies(Context context) {
        prefs = PreferenceStore.getInstance(context).getDefaultPrefs();
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executor != null)
            executor.shutdownNow();
        AppLog.log("TrafficStatsService - onDestroy");
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Each start queues its own task carrying the startId, which the task later passes to
        // stopSelf. START_NOT_STICKY keeps the system from recreating the service after it is
        // killed.
        final TrafficStatsTask task = new TrafficStatsTask(intent);
        task.startId = startId;
        executor.execute(task);
        return START_NOT_STICKY;
    }

    /**
     * These getters read the stored counts and return 0 for an absent key, such as the
     * current-session keys right after a session is closed.
     */
    public long getCurrentRxBytes() {
        return loadValue("tss-current-rx-bytes");
    }

    public long getPrevRxBytes() {
        return loadValue("tss-prev-rx-bytes");
    }

    public long getTotalRxBytes() {
        return loadValue("tss-total-rx-bytes");
    }

    public long getCurrentTxBytes() {
        return loadValue("tss-current-tx-bytes");
    }

    public long getPrevTxBytes() {
        return loadValue("tss-prev-tx-bytes");
    }

    public long getTotalTxBytes() {
        return loadValue("tss-total-tx-bytes");
    }

    /**
     * Reads, adds and writes in separate steps, so the sum holds only because the single executor
     * runs one task at a time. With no stored value, it starts from 0.
     */
    private void accumulateValue(final String key, final long value) {
        prefs.edit().putLong(key, prefs.getLong(key, 0) + value).commit();
    }

    private void storeValue(final String key, final long value) {
        prefs.edit().putLong(key, value).commit();
    }

    private long loadValue(final String key) {
        return prefs.getLong(key, 0);
    }

    private void removeValue(final String key) {
        prefs.edit().remove(key).commit();
    }

    /**
     * Copies the source value, or 0 when it is absent, into the destination key.
     */
    private void copyValue(final String srcKey, final String dstKey) {
        prefs.edit().putLong(dstKey, prefs.getLong(srcKey, 0)).commit();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // A task queued from a bind keeps startId at its default of 0 and carries the binding
        // intent.
        executor.execute(new TrafficStatsTask(intent));
        return binder;
    }

    public class LocalBinder extends Binder {

        public TrafficStatsService getService() {
            return TrafficStatsService.this;
        }

    }

    /**
     * Runs one counting pass for one intent. The branch is chosen from the intent extras, and each
     * pass reads the UID counters once.
     */
    private class TrafficStatsTask implements Runnable {

        private Intent intent;
        private int startId;

        public TrafficStatsTask(final Intent intent) {
            super();
            this.intent = intent;
        }

        @Override
        public void run() {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            final Bundle extras = this.intent.getExtras();
            AppContext.ensureInitialized();
            // While the app is closing, only a task with the last-run extra still counts traffic;
            // any other task just stops the service.
            if (AppState.isClosing() && (extras == null || !extras.containsKey("tss-last-time-run"))) {
                AppLog.log("TrafficStatsService - onStartCommand() -> Shutting down...");
                stopSelf(startId);
            } else {
                // These are cumulative byte counts for this app's UID since boot, so each step
                // below works with differences against the stored last-temp baseline.
                final long rxBytes = TrafficStats.getUidRxBytes(android.os.Process.myUid());
                final long txBytes = TrafficStats.getUidTxBytes(android.os.Process.myUid());
                // No extras means a plain periodic start. For example, a baseline of 1000 and a
                // counter of 1500 add 500 to both current and total and move the baseline to 1500;
                // then all six counts are broadcast.
                if (extras == null) {
                    final long currRxBytes = rxBytes - prefs.getLong("tss-rx-bytes-last-temp", 0);
                    final long currTxBytes = txBytes - prefs.getLong("tss-tx-bytes-last-temp", 0);

                    accumulateValue("tss-current-rx-bytes", currRxBytes);
                    accumulateValue("tss-current-tx-bytes", currTxBytes);

                    accumulateValue("tss-total-rx-bytes", currRxBytes);
                    accumulateValue("tss-total-tx-bytes", currTxBytes);

                    storeValue("tss-rx-bytes-last-temp", rxBytes);
                    storeValue("tss-tx-bytes-last-temp", txBytes);

                    final long currRxBytes_ = prefs.getLong("tss-current-rx-bytes", 0);
                    final long currTxBytes_ = prefs.getLong("tss-current-tx-bytes", 0);

                    final long prevRxBytes_ = prefs.getLong("tss-prev-rx-bytes", 0);
                    final long prevTxBytes_ = prefs.getLong("tss-prev-tx-bytes", 0);

                    final long totalRxBytes_ = prefs.getLong("tss-total-rx-bytes", 0);
                    final long totalTxBytes_ = prefs.getLong("tss-total-tx-bytes", 0);

                    final Intent broadcastIntent = new Intent(UPDATE_ACTION);

                    broadcastIntent.putExtra("tss-data-rx-bytes", currRxBytes_);
                    broadcastIntent.putExtra("tss-data-rx-total", totalRxBytes_);
                    broadcastIntent.putExtra("tss-data-rx-previous", prevRxBytes_);
                    broadcastIntent.putExtra("tss-data-tx-bytes", currTxBytes_);
                    broadcastIntent.putExtra("tss-data-tx-previous", prevTxBytes_);
                    broadcastIntent.putExtra("tss-data-tx-total", totalTxBytes_);

                    localBroadcastManager.sendBroadcast(broadcastIntent);

                    AppLog.debug(String.format("TrafficStatsService - Update: Rx: %s (Diff: %s), Tx: %s (Diff: %s)", currRxBytes_, currRxBytes, currTxBytes_, currTxBytes));
                } else {
                    if (extras.containsKey("tss-first-time-run")) {
                        AppLog.debug("TrafficStatsService - Initializing service...");
                        final long rxBytesLast = prefs.getLong("tss-rx-bytes-last-temp", 0);
                        final long txBytesLast = prefs.getLong("tss-tx-bytes-last-temp", 0);

                        // Both baselines at 0 is treated as a fresh install: the current counters
                        // become the baseline and every count starts at 0.
                        if (rxBytesLast == 0 && txBytesLast == 0) {
                            AppLog.debug("TrafficStatsService - First run after install");
                            storeValue("tss-rx-bytes-last-temp", rxBytes);
                            storeValue("tss-tx-bytes-last-temp", txBytes);

                            storeValue("tss-current-rx-bytes", 0);
                            storeValue("tss-current-tx-bytes", 0);

                            storeValue("tss-prev-rx-bytes", 0);
                            storeValue("tss-prev-tx-bytes", 0);

                            storeValue("tss-total-rx-bytes", 0);
                            storeValue("tss-total-tx-bytes", 0);
                        } else {
                            final long diffRx = rxBytes - rxBytesLast;
                            final long diffTx = txBytes - txBytesLast;

                            // A counter reset, as after a reboot, is assumed only when both deltas
                            // are negative. A baseline of 50000 and a counter of 2000 give -48000,
                            // so the session restarts at 0 from the new baseline while the total
                            // is kept. If only one delta is negative, the next branch runs.
                            if (diffRx < 0 && diffTx < 0) {
                                AppLog.debug("TrafficStatsService - First run after restart");
                                storeValue("tss-current-rx-bytes", 0);
                                storeValue("tss-current-tx-bytes", 0);

                                storeValue("tss-rx-bytes-last-temp", rxBytes);
                                storeValue("tss-tx-bytes-last-temp", txBytes);
                            } else {
                                AppLog.debug("TrafficStatsService - Runs between diffrent instances");
                                // Otherwise the bytes since the stored baseline become the new
                                // session's opening count and are added to the total.
                                storeValue("tss-current-rx-bytes", diffRx);
                                storeValue("tss-current-tx-bytes", diffTx);

                                accumulateValue("tss-total-rx-bytes", diffRx);
                                accumulateValue("tss-total-tx-bytes", diffTx);

                                storeValue("tss-rx-bytes-last-temp", rxBytes);
                                storeValue("tss-tx-bytes-last-temp", txBytes);
                            }
                        }
                    }

                    // A start may carry both extras. In that case first-run handling runs first,
                    // and this block then closes the session against the baseline just stored.
                    if (extras.containsKey("tss-last-time-run")) {
                        AppLog.debug("TrafficStatsService - Finishing service...");
                        AppLog.debug("TrafficStatsService - Current session RX: " + prefs.getLong("tss-current-rx-bytes", 0));
                        AppLog.debug("TrafficStatsService - Current session TX: " + prefs.getLong("tss-current-tx-bytes", 0));
                        AppLog.debug("TrafficStatsService - Previous session RX: " + prefs.getLong("tss-prev-rx-bytes", 0));
                        AppLog.debug("TrafficStatsService - Previous session TX: " + prefs.getLong("tss-prev-tx-bytes", 0));
                        AppLog.debug("TrafficStatsService - Total RX: " + prefs.getLong("tss-total-rx-bytes", 0));
                        AppLog.debug("TrafficStatsService - Total TX: " + prefs.getLong("tss-total-tx-bytes", 0));

                        // The final delta is added before the copy, so the previous-session keys
                        // hold the complete session. Removing the current keys afterwards makes
                        // them read 0 in the next session.
                        final long lastRxBytes = rxBytes - prefs.getLong("tss-rx-bytes-last-temp", 0);
                        final long lastTxBytes = txBytes - prefs.getLong("tss-tx-bytes-last-temp", 0);
                        accumulateValue("tss-current-rx-bytes", lastRxBytes);
                        accumulateValue("tss-current-tx-bytes", lastTxBytes);
                        accumulateValue("tss-total-rx-bytes", lastRxBytes);
                        accumulateValue("tss-total-tx-bytes", lastTxBytes);

                        copyValue("tss-current-rx-bytes", "tss-prev-rx-bytes");
                        copyValue("tss-current-tx-bytes", "tss-prev-tx-bytes");

                        storeValue("tss-rx-bytes-last-temp", rxBytes);
                        storeValue("tss-tx-bytes-last-temp", txBytes);

                        removeValue("tss-current-rx-bytes");
                        removeValue("tss-current-tx-bytes");
                    }
                }
                // The task of the latest start ends the service; the next alarm or request starts it again.
                stopSelf(startId);
            }
        }
    }

}
