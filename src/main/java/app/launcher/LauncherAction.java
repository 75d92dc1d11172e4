/*
 * Names the launcher actions by their fully qualified action strings and starts LauncherActivity
 * with them. startLauncherAction puts an action's string on the intent, and valueOfAction maps a
 * received string back to its constant. bringBackApp instead sends the plain MAIN/LAUNCHER intent,
 * like a home-screen launch.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public enum  LauncherAction {
    FINISH("pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.FINISH"),
    RESTART("pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.RESTART"),
    DEEPLINK("pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.DEEPLINK"),
    BRING_BACK("pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.BRING_BACK"),
    NO_ACTION("pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActionType.NO_ACTION");
    final private String action;

    LauncherAction(String actionName) {
        this.action = actionName;
    }

    public static void bringBackApp(Context context) {
        final Intent intent = new Intent(context, LauncherActivity.class);
        // The Context may not be an activity, so NEW_TASK is needed to start from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(intent);
    }

    public static void startLauncherAction(Context context, LauncherAction actionType) {
        final Intent intent = new Intent(context, LauncherActivity.class);
        intent.setAction(actionType.getActionName());
        // CLEAR_TASK together with NEW_TASK drops the current task, so LauncherActivity starts as
        // the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Linear scan over every constant; an unknown or null string gives NO_ACTION rather than an
     * exception.
     */
    public static LauncherAction valueOfAction(String valueOf) {
        for (LauncherAction action : LauncherAction.values()) {
            if (action.getActionName().equals(valueOf))
                return action;
        }
        return LauncherAction.NO_ACTION;
    }

    public String getActionName() {
        return action;
    }
}
