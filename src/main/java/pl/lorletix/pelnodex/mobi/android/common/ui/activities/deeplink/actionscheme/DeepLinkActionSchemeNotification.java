/*
 * Scheme action for "pelnodex.notification" links, whose fields are separated by repeats of that
 * prefix. "pelnodex.notification:5pelnodex.notification:abc" splits into "", "5" and "abc", giving
 * action code 5 and PUSH_ID "abc"; a fourth field is sent as EXTRA_WEB. Once the app state is
 * initialized, it opens the main activity with only FLAG_ACTIVITY_NEW_TASK. Otherwise
 * LauncherActivity gets the same extras through startActivity's cleared new task.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme;

import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionScheme;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public class DeepLinkActionSchemeNotification extends DeepLinkActionScheme {

    public static final String SCHEME_ACTION_NOTIFICATION = "pelnodex.notification";
    public static final String DEEP_LINK_APP_VIEW_DASHBOARD_ACTION = "DeepLinkAPviewAction";
    public static final String APP_VIEW_ACTION = "app_view_action";
    public static final String PUSH_ID = "push_id";
    public static final String EXTRA_WEB = "push_extra_web";

    @Override
    protected void startAction(Context context, String deepLink, boolean preventAdd) {
        intent = new Intent(context, LauncherActivity.class);
        String[] split = deepLink.split("pelnodex.notification:");

        // At least two separators are needed, and a non-numeric second field throws
        // NumberFormatException, which is not caught here.
        int actionCode = Integer.parseInt(split[1]);

        if (PreferencesProvider.getAppState().isInitialized()) {
            intent = new Intent(context, AppConfig.getMainActivityClass());
            intent.putExtra(PUSH_ID, split[2]);
            intent.putExtra(APP_VIEW_ACTION, actionCode);
            if (split.length > 3) {
                intent.putExtra(EXTRA_WEB, split[3]);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            intent.putExtra(PUSH_ID, split[2]);
            intent.putExtra(APP_VIEW_ACTION, actionCode);
            if (split.length > 3) {
                intent.putExtra(EXTRA_WEB, split[3]);
            }
            startActivity(context);
        }
    }
}
