package pl.lorletix.pelnodex.mobi.android.common.services.actions;

import android.app.Activity;

import app.action.AppViewHandler;

/**
 * Opens one of the app's views by its code (NotificationModel.AppView: 0 Yu, 4 car, 18 coupons...)
 * as a "y_mobile_view" link does (app.action.AppViewHandler.appViewIntent).
 */
public class ActionLauncher {
    private static final ActionLauncher INSTANCE = new ActionLauncher();

    public static ActionLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(int actionCode, Activity activity) {
        activity.startActivity(AppViewHandler.appViewIntent(activity, actionCode));
    }
}
