/*
 * Launcher action that does nothing and returns false, leaving the activity untouched.
 */
package app.launcher.action;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public class NoOpAction implements LauncherAction {

    @Override
    public boolean handle(LauncherActivity activity) {
        return false;
    }

}
