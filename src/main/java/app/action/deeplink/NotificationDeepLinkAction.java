/*
 * Parses a notification deep link whose parts are separated by the scheme plus ':'. It opens the
 * dashboard, or the launcher activity before the app state is initialized, with a push id, a view
 * number and an optional web extra.
 */
package app.action.deeplink;

import android.content.Context;
import android.content.Intent;

import app.action.ShareIntentLauncher;
import app.action2.AppIntents;
import app.device.AppEnvironment;
import app.log2.AppLogger;

public class NotificationDeepLinkAction extends ShareIntentLauncher {

    public static final String NOTIFICATION_SCHEME = "pelnodex.notification";

    public static final String ACTION_VIEW = "DeepLinkAPviewAction";

    public static final String PUSH_EXTRA_WEB = "push_extra_web";
    public static final String PUSH_ID = "push_id";

    @Override
    public void share(Context activity, String path) {

        AppLogger.logDebug("DeepLink startAction");

        // Example: "pelnodex.notification:5pelnodex.notification:42" splits to ["", "5", "42"].
        // Fewer than three parts, or a non-integer view, throws.
        String[] split = path.split(NOTIFICATION_SCHEME + ":");
        int view = Integer.parseInt(split[1]);

        if (AppEnvironment.getAppState().isInitialized()) {
            AppLogger.logDebug("DeepLink initialized dashboard");
            intent = new Intent(activity, AppIntents.INSTANCE.provideDashboardClass());
        } else {
            intent = new Intent(activity, AppIntents.INSTANCE.launcherActivityClass());
        }

        intent.putExtra(PUSH_ID, split[2]);
        intent.putExtra("app_view_action", view);
        if (split.length > 3)
            intent.putExtra(PUSH_EXTRA_WEB, split[3]);

        launch(activity);
    }
}
