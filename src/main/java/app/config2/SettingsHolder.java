/*
 * Gson wrapper around the features_configuration object. getSettings returns the parsed settings
 * when present, and otherwise falls back to loadSettings, which builds fresh defaults from the
 * Context.
 */
package app.config2;

import android.content.Context;

import app.config.settings.AppSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsHolder {

    @SerializedName("features_configuration")
    @Expose
    private AppSettings featureConfiguration = null;

    public static AppSettings loadSettings(Context context) {
        return AppSettings.create(context);
    }

    public AppSettings getSettings(Context context) {
        if (featureConfiguration != null) {
            return featureConfiguration;
        } else {
            return loadSettings(context);
        }
    }
}
