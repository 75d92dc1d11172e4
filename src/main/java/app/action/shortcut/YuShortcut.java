/*
 * Shortcut handler that starts the dashboard intent built with arguments 0 and false from the
 * given activity.
 */
package app.action.shortcut;

import android.app.Activity;

import app.action.DeepLinkHandler;
import app.action2.AppIntents;

import org.jetbrains.annotations.NotNull;

public class YuShortcut implements DeepLinkHandler {

    public static final String ACTION = "actionyu";

    @Override
    public void start(@NotNull Activity activity) {
        activity.startActivity(AppIntents.dashboardIntent(activity, 0, false));
    }
}
