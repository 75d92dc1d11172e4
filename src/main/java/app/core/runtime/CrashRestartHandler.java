/*
 * Handles uncaught exceptions by writing the throwable's full stack trace to the composite logger
 * and then handing the crash to the previously installed handler, if one was supplied. Two private
 * helpers relaunch the launcher activity: one schedules it through an alarm and the other starts
 * it directly. Both build the same launcher intent and then kill the current process.
 */
package app.core.runtime;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

import app.log2.CompositeLogger;

public class CrashRestartHandler implements Thread.UncaughtExceptionHandler {
    /**
     * 90 seconds converted to milliseconds, that is 90 000.
     */
    private static final long RESTART_DELAY_MS = TimeUnit.SECONDS.toMillis(90);

    private final Context context;
    private final CompositeLogger logger;
    /**
     * The handler that was in place before this one. When it is null, a crash is only logged and
     * nothing is delegated.
     */
    private final Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public CrashRestartHandler(
        final Context applicationContext,
        final CompositeLogger logger,
        final Thread.UncaughtExceptionHandler defaultExceptionHandler) {
        this.context = applicationContext;
        this.logger = logger;
        this.defaultExceptionHandler = defaultExceptionHandler;
    }

    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        // Logging happens first so the trace is recorded before the delegated handler runs.
        logger.write("uncaughtException - " + Log.getStackTraceString(e));

        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, e);
        }
    }

    private void restartAppOnException(final Thread t, final Throwable e) {

        logger.write("uncaughtException - restartAppOnException()");

        final Intent resetAppIntent = createLauncherIntent();

        // Request code 8152 identifies this PendingIntent, and FLAG_IMMUTABLE stops whoever fires
        // it from altering the wrapped launcher intent.
        final PendingIntent launcherIntent = PendingIntent.getActivity(context, 8152, resetAppIntent, PendingIntent.FLAG_IMMUTABLE);
        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The RTC alarm fires 500 ms after the current wall-clock time. It has to be scheduled
        // before killProcess, because killProcess ends this process.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 500, launcherIntent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void showAndroidCrashDialog(final Thread t, final Throwable e) {
        logger.write("uncaughtException - showAndroidCrashDialog()");
        final Intent resetAppIntent = createLauncherIntent();

        context.startActivity(resetAppIntent);

        android.os.Process.killProcess(android.os.Process.myPid());

        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, e);
        }
    }

    private Intent createLauncherIntent() {
        final Intent intent = new Intent(context, LauncherActivity.class);

        // NEW_TASK is required when starting an activity from a non-activity context such as the
        // application context. CLEAR_TOP drops any activities above an existing launcher instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        return intent;
    }
}
