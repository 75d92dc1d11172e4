/*
 * Persists the SDK's enabled flag in an injected SharedPreferences.
 */
package app.sdk;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SdkStateManager {
    private static final String ENABLED_KEY = "PROXI_CLOUD_SDK_ENABLED";

    private final SharedPreferences preferences;

    @Inject
    public SdkStateManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        // Defaults to true, so a fresh install counts as enabled until setEnabled(false) has been
        // stored.
        return preferences.getBoolean(ENABLED_KEY, true);
    }

    public void setEnabled(boolean enabled) {
        // commit writes synchronously on the calling thread, and its boolean success result is
        // ignored.
        preferences.edit().putBoolean(ENABLED_KEY, enabled).commit();
    }
}
