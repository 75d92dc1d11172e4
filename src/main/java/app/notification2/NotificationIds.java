/*
 * Hands out notification ids persisted in preferences so that numbering continues across restarts.
 */
package app.notification2;

import app.prefs.AppPreferences;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

/**
 * ta klasa ma za zadanie nadawac identyfikatory notyfikacji na danych
 * w preferencjach
 */

public class NotificationIds {


    /**
     * synchronized makes the read, increment and write atomic for callers of this method.
     */
    public synchronized static int nextNotificationId() {
        final AppPreferences prefs = AppPreferencesHolder.getAppPreferences();
        final PreferenceKey2 key = PreferenceKey2.PREVIOUS_CUSTOM_NOTIFICATION_ID;
        int previous = prefs.getIntPref(key);
        // A stored value of Integer.MAX_VALUE yields 100001; otherwise, for example, 41 becomes
        // 42.
        if (previous == Integer.MAX_VALUE) {
            // wrap around
            previous = 100001;
        } else {
            previous++;
        }
        AppPreferencesHolder.getAppPreferences().putIntPref(key, previous);
        return previous;

    }
}
