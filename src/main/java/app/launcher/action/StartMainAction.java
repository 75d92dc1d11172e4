/*
 * Opens the configured service class as an activity only when the app state getter returns true.
 * The launcher intent's extras are copied onto the new intent. Otherwise nothing starts and the
 * method returns false.
 */
package app.launcher.action;

import android.content.Intent;

import app.core.runtime.config.AppConfig;
import app.state2.AppStates;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public class StartMainAction implements LauncherAction {

    @Override
    public boolean handle(LauncherActivity activity) {
        if (AppStates.getAppStateGetter().getAppState()) {
            Intent intent = new Intent(activity, AppConfig.getServiceClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(activity.getIntent());
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

}
