/*
 * A WebViewActivity subclass whose lifecycle overrides only pass through to the superclass, plus a
 * static check of a persisted one-shot start flag. The check reads the flag from AppPreferences
 * and clears it there. A true result therefore comes back at most once each time the flag is set.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class UrlActionPoiActivity extends WebViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Consumes the one-time URL start flag; returns true if it was set.
    public static boolean shouldStartPoiActivity() {

        boolean isStarting = false;
        // When AppConfig reports enabled, the flag is neither read nor cleared, so it stays set
        // for a later call.
        if (!AppConfig.getInstance().isEnabled()) {
            AppLog.log("actionpoiservice startActivityIfNeccesary url: " + AppPreferences.getString(PreferenceKey2.URL_POI_ON_START, ""));
            if (AppPreferences.getBoolean(PreferenceKey2.URL_START_FLAG, false)) {
                AppPreferences.putBoolean(PreferenceKey2.URL_START_FLAG, false);
                isStarting = true;
            }
        }

        return isStarting;
    }
}
