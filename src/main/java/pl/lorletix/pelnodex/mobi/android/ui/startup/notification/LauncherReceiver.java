package pl.lorletix.pelnodex.mobi.android.ui.startup.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.screens.condition.PendingIntentCondition;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

/**
 * This is receiver which main objective is to start APP from other context (activity/service)
 * but it will check if APP is already launched as well. If yes just launch intent what is wanted
 * ({@link LaunchType}) in case app is already launched, if not launch the
 * {@link LauncherActivity} which will set the correct activity to start as first from all
 * given in Intent extras.
 */
public class LauncherReceiver extends BroadcastReceiver {

    private static final String LAUNCH_INTENT_ACTION = "pl.lorletix.pelnodex.mobi.android.ui.startup.notification.LauncherReceiver";
    private static final String LAUNCH_INTENT_EXTRA_KEY = "pl.lorletix.pelnodex.mobi.android.ui.startup.notification.LaunchType";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(LAUNCH_INTENT_ACTION)) {
            LaunchType launchType = (LaunchType) intent.getExtras().getSerializable(LAUNCH_INTENT_EXTRA_KEY);
            if (launchType == null) {
                throw new IllegalArgumentException(
                        "You should pass LaunchType to the extras.");
            }

            Intent startActivityIntent = launchType.getTarget().createIntent(context);
            startActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityIntent.putExtras(intent.getExtras());

            AppContext.initialize();
            if (AppState.isAppLaunched()) {
                context.startActivity(startActivityIntent);
            } else {
                PendingIntentCondition.pendingIntent = startActivityIntent;
                Intent i = new Intent(context, LauncherActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else {
            if (intent.getAction().equals("pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionFactory")) {
                Intent startAct = (Intent) intent.getExtras().get("pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionFactory");
                if (startAct != null) {
                    startAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.initialize();
                    if (AppState.isAppLaunched()) {
                        context.startActivity(startAct);
                    } else {
                        PendingIntentCondition.pendingIntent = startAct;
                        Intent i = new Intent(context, LauncherActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                }
            }

        }
    }

    public static Intent buildLaunchIntent(LaunchType launchType) {
        Intent intent = new Intent(LAUNCH_INTENT_ACTION);
        intent.putExtra(LAUNCH_INTENT_EXTRA_KEY, launchType);
        return intent;
    }
}
