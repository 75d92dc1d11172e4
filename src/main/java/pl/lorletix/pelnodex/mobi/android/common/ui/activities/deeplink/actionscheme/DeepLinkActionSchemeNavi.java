package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.actionscheme;

import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionScheme;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * "pelnodex.navigation:q=LAT,LNG": opens the app with the destination's coordinates, as the
 * built app.action.deeplink.NavigationDeepLink reads them. A link without them opens the app.
 */
public class DeepLinkActionSchemeNavi extends DeepLinkActionScheme {

    @Override
    protected void startAction(Context context, String deepLink, boolean preventAdd) {
        Class<?> cls = LauncherActivity.class;
        if (PreferencesProvider.getAppState().isInitialized()) {
            cls = AppConfig.getMainActivityClass();
        }
        intent = new Intent(context, cls);
        try {
            String[] latLng = deepLink.replace("q=", "").split(":")[1].split(",");
            intent.putExtra(LATITUDE, Double.parseDouble(latLng[0]));
            intent.putExtra(LONGITUDE, Double.parseDouble(latLng[1]));
        } catch (RuntimeException e) {
            Logger.e(e);
        }
        startActivity(context);
    }
}
