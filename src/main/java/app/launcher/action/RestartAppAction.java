/*
 * Restarts the app. It calls CommonService.stopIfNotAndroidAuto, closes the application, and then
 * starts the package's launch activity again with CLEAR_TOP and NEW_TASK.
 */
package app.launcher.action;

import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public class RestartAppAction implements LauncherAction {

    @Override
    public boolean handle(LauncherActivity activity) {
        CommonService.stopIfNotAndroidAuto(activity);
        activity.closeApplication();
        // Requires the package to have a launch activity, because getLaunchIntentForPackage
        // returns null otherwise.
        final Intent i = App.getContext().getPackageManager().getLaunchIntentForPackage(App.getContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        return true;
    }

}
