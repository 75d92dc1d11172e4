/*
 * Static checks and one setter for DVR feature flags, read from the app preference store, the
 * build configuration, the current Facebook access token and the screen orientation.
 */
package app.dvr.panel.view;

import android.app.Activity;
import android.content.res.Configuration;

import com.facebook.AccessToken;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity;

import app.prefs.PreferenceKey2;
import app.prefs.AppPreferencesHolder;
import app.core.runtime.config.AppConfig;

public final class DvrFeatures {

    public static boolean isShareAccepted() {
        // Counts as accepted only when a Facebook access token exists and the DVR_SHARE_ACCEPT
        // preference is true.
        return AccessToken.getCurrentAccessToken() != null && AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_SHARE_ACCEPT);
    }

    public static boolean isLandscapeMap(Activity activity) {
        // Reads orientation from the application context, not the activity, and also requires the
        // activity to be a NewMapActivity.
        return App.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && activity instanceof NewMapActivity;
    }

    public static boolean isWarningEnabled() {
        return AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_VIDEO_OVERRIDE_WARNING_ENABLED);
    }

    public static boolean isProVersion() {
        return AppConfig.isPro();
    }

    public static void setWarningEnabled(boolean b) {
        // Storing false is how the warning dialog's "don't show" button stops later overwrite
        // warnings, since DvrPanel checks isWarningEnabled before saving.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_VIDEO_OVERRIDE_WARNING_ENABLED, b);
    }
}
