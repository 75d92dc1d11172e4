/*
 * Launcher action that closes the application through the activity and reports itself handled.
 */
package app.launcher.action;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public class CloseAppAction implements LauncherAction {

    @Override
    public boolean handle(LauncherActivity activity) {
        activity.closeApplication();
        return true;
    }

}
