/*
 * Runs as a service that, between its async create and destroy callbacks, listens for the app's
 * shutdown broadcast. On receipt it stops the common service, cancels one notification by id and
 * finishes every task of the app. Other code fires the shutdown through sendExitBroadcast, whose
 * source string the receiver only logs. Registration in onCreateAsync and unregistration in
 * onDestroyAsync must pair, since unregistering a receiver that is not registered throws
 * IllegalArgumentException.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.common.closeapp;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.core.R;

import app.action2.AppIntents;
import app.action2.FeatureRegistry;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.service2.BaseService;

public class CloseAppManager extends BaseService {

    public final static String TAG = "CloseAppManager";
    /**
     * Key for the caller's source label, which the shutdown receiver writes to the log.
     */
    public final static String EXTRA_EXIT = TAG + ".Extra_Exit";
    public final static int CLOSE_APP_ID = 124634;
    private final CompositeLogger logger = new ConsoleFileTagLogger(TAG, "pelnodex-log.txt");

    private BroadcastReceiver shutdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            logger.write("appShutdownReceiver - onReceive - " + intent.getStringExtra(EXTRA_EXIT));
            if (UiModeManager.ACTION_ENTER_CAR_MODE.equals(intent.getAction())) {
                Toast.makeText(context, R.string.android_auto_restriction, Toast.LENGTH_LONG).show();
            }

            Intent serviceIntent = new Intent(context, FeatureRegistry.INSTANCE.getCommonServiceClass());
            context.stopService(serviceIntent);
            ContextCompat.getSystemService(context, NotificationManager.class).cancel(1416);
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            // finishAndRemoveTask also drops each task from the recent-tasks list, so the closed
            // app leaves no entry behind.
            for (ActivityManager.AppTask appTask : tasks)
                appTask.finishAndRemoveTask();

        }
    };
    private final Context appContext;

    public CloseAppManager(Context context) {
        super(context);

        appContext = context;
    }

    /**
     * The action comes from getExitAction, which uses the same builder as the filter in
     * onCreateAsync, so sender and receiver agree on the action string.
     */
    public static void sendExitBroadcast(Context context, String source) {
        Intent intent = new Intent(getExitAction());
        intent.putExtra(EXTRA_EXIT, source);
        context.sendBroadcast(intent);
    }

    public static String getExitAction() {
        return AppIntents.INSTANCE.buildShutdownAction(App.getContext());
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();

        logger.write(" --------------------------------- APP-STATE = STARTED --------------------------------- ");
        IntentFilter inf = new IntentFilter();
        inf.addAction(AppIntents.INSTANCE.buildShutdownAction(appContext));
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside this app.
        ContextCompat.registerReceiver(appContext, shutdownReceiver, inf, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();

        logger.write(" --------------------------------- APP-STATE = STOPPED --------------------------------- ");
        // Must follow the registration in onCreateAsync; a second call throws
        // IllegalArgumentException because the receiver is already gone.
        appContext.unregisterReceiver(shutdownReceiver);
    }

    @Override
    public void onRestartAsync() {
        super.onRestartAsync();

        logger.write(" --------------------------------- APP-STATE = RESTARTED --------------------------------- ");
    }

    @Override
    public String provideUniqueServiceTag() {
        // This tag serves as the service identity, so it has to stay distinct from other services'
        // tags.
        return CloseAppManager.TAG;
    }
}
