/*
 * Reads and increments an int counter in the app's SharedPreferences. The key is a static field
 * that increaseClickCount rewrites before it reads, so getClickCount reads the key of the last
 * type passed in, or "_CLICK_COUNT" before any call.
 */
package app.poi.adjust;

import android.content.SharedPreferences;

import pl.lorletix.pelnodex.mobi.android.common.App;

import app.poi.PoiType;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;

/**
 * Klasa przechowująca licznik kliknięć, daje bezpieczny dostęp do SharedPreferences.
 */
public class PoiClickCounter {
    /**
     * The key is shared by every caller and changed by increaseClickCount, so calls on different
     * threads see each other's key.
     */
    private static String clickCountKey = "_CLICK_COUNT";

    public static int getClickCount() {

        int count = AppPreferencesHolder.getAppPreferences().getSharedPreferences(App.getContext())
                .getInt(clickCountKey, 0);

        AppLogger.logDebug("PoiPrefCount - getClickCount - " + " - count: " + count);

        return count;
    }

    public static void increaseClickCount(PoiType poiType) {
        // A debug name D gives the key "D_CLICK_COUNT".
        clickCountKey = poiType.getDebugName() + "_CLICK_COUNT";

        // A negative stored count is always below Integer.MAX_VALUE, so any count under 0 returns
        // early. Only counts of 0 or more are incremented.
        if (!isCountValid() && (getClickCount() < Integer.MAX_VALUE)) {
            return;
        }

        SharedPreferences preferences = AppPreferencesHolder.getAppPreferences().getSharedPreferences(App.getContext());
        int count = getClickCount();

        AppLogger.logDebug("PoiPrefCount - increaseClickCount - " + " - count: " + count +
                " for " + clickCountKey);

        preferences
                .edit()
                .putInt(clickCountKey, count + 1)
                .apply();
    }

    public static boolean isCountValid() {
        return getClickCount() >= 0;
    }

}
