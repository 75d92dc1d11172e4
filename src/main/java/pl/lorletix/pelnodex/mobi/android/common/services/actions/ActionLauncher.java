package pl.lorletix.pelnodex.mobi.android.common.services.actions;

import android.app.Activity;
import android.content.Intent;

import app.action2.AppIntents;
import app.device.AppEnvironment;

/**
 * Opens one of the app's views by its code (NotificationModel.AppView: 0 Yu, 4 car, 18 coupons...)
 * the way a "y_mobile_view" link does (app.action.AppViewHandler): an activated user gets the
 * dashboard on that view, any other the launcher with the view to open after the start.
 */
public class ActionLauncher {
    private static final ActionLauncher INSTANCE = new ActionLauncher();

    public static ActionLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(int actionCode, Activity activity) {
        Intent intent;
        if (AppEnvironment.getAppState().isActivated()) {
            intent = AppIntents.dashboardIntent(activity, actionCode, false);
        } else {
            intent = new Intent(activity, AppIntents.INSTANCE.launcherActivityClass());
            intent.putExtra("app_view_action", actionCode);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        activity.startActivity(intent);
    }
}
