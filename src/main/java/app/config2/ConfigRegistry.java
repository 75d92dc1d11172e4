/*
 * Static holder of the current AppSettings. ConfigManager sets it, and the getters return its
 * library and lifecycle parts. Before the first setSettings the getters throw
 * NullPointerException.
 */
package app.config2;

import app.config.settings.AppSettings;
import app.config.settings.rules.ExtraConfig;
import app.config.settings.rules.LibraryConfig;

public class ConfigRegistry {

    private static AppSettings settings;

    public static LibraryConfig getBasicConfig() {
        return settings.getBasicLibrary();
    }

    public static void setSettings(AppSettings newSettings) {
        settings = newSettings;
    }

    public static ExtraConfig getLifecycleConfig() {
        return settings.getLifecycleLog();
    }
}
