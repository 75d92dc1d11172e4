package pl.lorletix.pelnodex.mobi.android.base;

import java.util.concurrent.TimeUnit;

import app.device.Clock2;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;

/**
 * How long the app may still be used without an account. APP_UNREGISTERED_LAST_TIME holds the
 * last moment (server time, ms) of that grace period; its default 0 means there is none, so the
 * registration can't be skipped.
 */
public class SkipLoginPrefs {

    /**
     * Whole days left until the grace period ends, a started day counting as one; 0 once it is over.
     */
    public static int getDaysLeft() {
        long left = AppPreferences.getLong(PreferenceKey2.APP_UNREGISTERED_LAST_TIME) - Clock2.getServerTime();
        if (left <= 0) {
            return 0;
        }
        return (int) ((left + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1));
    }

    public static boolean isSkipAllowed() {
        return getDaysLeft() > 0;
    }
}
