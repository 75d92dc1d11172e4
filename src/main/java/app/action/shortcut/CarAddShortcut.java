/*
 * Shortcut handler that starts the dashboard intent built with arguments 4 and false from the
 * given activity.
 */
package app.action.shortcut;

import android.app.Activity;

import app.action.DeepLinkHandler;
import app.action2.AppIntents;

import org.jetbrains.annotations.NotNull;

public class CarAddShortcut implements DeepLinkHandler {

    public static final String ACTION = "actioncaradd";

    @Override
    public void start(@NotNull Activity activity) {
        activity.startActivity(AppIntents.dashboardIntent(activity, 4, false));
    }
}
