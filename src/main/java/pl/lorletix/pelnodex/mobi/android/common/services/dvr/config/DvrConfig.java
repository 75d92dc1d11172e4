package pl.lorletix.pelnodex.mobi.android.common.services.dvr.config;

import com.facebook.AccessToken;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * The recordings screen's DVR settings: ACR recording (the pro package only, as the DVR controller
 * decides), the sharing login (the Facebook session DvrLoginActivity opens) and the warning before
 * saved recordings are merged.
 */
public final class DvrConfig {

    private DvrConfig() {
    }

    public static boolean isAcrEnabled() {
        String packageName = AppContext.getContext().getPackageName();
        return packageName.equals("pl.lorletix.pelnodex.mobi.android.pro")
                || packageName.equals("pl.lorletix.pelnodex.mobi.android.pro.debug");
    }

    public static boolean isLoggedIn() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    public static boolean isMergeDialogEnabled() {
        return AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_VIDEO_OVERRIDE_WARNING_ENABLED);
    }

    public static void setMergeDialogEnabled(boolean enabled) {
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.DVR_VIDEO_OVERRIDE_WARNING_ENABLED, enabled);
    }
}
