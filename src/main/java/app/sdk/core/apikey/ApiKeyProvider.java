package app.sdk.core.apikey;

import android.content.SharedPreferences;

/**
 * The application key the SDK sends to its backend, kept in the SDK's preferences.
 */
public class ApiKeyProvider {
    private static final String APP_KEY = "PROXI_CLOUD_APP_KEY";

    private final SharedPreferences preferences;

    public ApiKeyProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getAppKey() {
        return preferences.getString(APP_KEY, "");
    }

    public void setAppKey(String appKey) {
        preferences.edit().putString(APP_KEY, appKey).apply();
    }
}
