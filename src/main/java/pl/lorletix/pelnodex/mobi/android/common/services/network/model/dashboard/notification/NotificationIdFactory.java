/*
 * Hands out increasing notification ids stored in preferences, so the sequence goes on across app
 * restarts.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification;

import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.prefs.PreferenceKey2;

public class NotificationIdFactory {

    /**
     * Returns the next notification id and stores it; wraps to 100001 after Integer.MAX_VALUE
     */
    public static synchronized int generateNotificationId() {
        int lastId = PreferencesProvider.getInstance().getInt(PreferenceKey2.PREVIOUS_CUSTOM_NOTIFICATION_ID);
        if (lastId == Integer.MAX_VALUE) {
            lastId = 100001;
        } else {
            lastId++;
        }
        // The new id is saved before it is returned, so a stored value of 41 yields 42 now and 43
        // on the next call.
        PreferencesProvider.getInstance().putInt(PreferenceKey2.PREVIOUS_CUSTOM_NOTIFICATION_ID, lastId);
        return lastId;
    }

}
