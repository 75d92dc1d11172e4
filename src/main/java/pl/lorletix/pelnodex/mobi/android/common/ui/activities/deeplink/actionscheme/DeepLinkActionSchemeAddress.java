/*
 * Scheme action for "pelnodex.address" links. It opens AppConfig's main activity once the stored
 * app state reports initialization, and LauncherActivity otherwise, in a fresh cleared task. No
 * extras are added, so neither the link text nor preventAdd changes the result.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme;

import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionScheme;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;

public class DeepLinkActionSchemeAddress extends DeepLinkActionScheme {

    public static final String SCHEME_ACTION_ADDRESS = "pelnodex.address";


    @Override
    protected void startAction(Context context, String deepLink, boolean preventAdd) {
        Class<?> cls = LauncherActivity.class;
        if (PreferencesProvider.getAppState().isInitialized()) {
            cls = AppConfig.getMainActivityClass();
        }
        intent = new Intent(context, cls);
        startActivity(context);
    }
}
