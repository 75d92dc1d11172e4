/*
 * Opens a dashboard view through a deep link. It picks the target activity from the app state,
 * tags the intent with the deeplink action and the view code, and starts it from the given
 * context.
 */
package app.dashboard.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

import app.core.runtime.config.AppConfig;
import app.launcher.LauncherAction;
import app.state2.AppStates;

public abstract class AbstractDashboardActionStarter {
    public void startDashboardView(int viewName, Context context) {
        Class<?> serviceClass;
        // When the state getter reports true, the configured class is the target; otherwise the
        // launcher activity is.
        boolean serviceRunning = AppStates.getAppStateGetter().getAppState();
        if (serviceRunning) {
            serviceClass = AppConfig.getServiceClass();
        } else {
            serviceClass = LauncherActivity.class;
        }

        Intent starter = new Intent(context, serviceClass);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.setAction(LauncherAction.DEEPLINK.getActionName());
        // Android needs a new task when an activity is started from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("app_view_action", viewName);
        context.startActivity(starter);
    }
}
