/*
 * Action applied to a LauncherActivity; handle returns true when it acted.
 */
package app.launcher.action;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public interface LauncherAction {

    boolean handle(LauncherActivity activity);

}
