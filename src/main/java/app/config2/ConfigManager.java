/*
 * Puts local default settings into ConfigRegistry at construction, then lets a ConfigurationSource
 * load more when fetch is called. If loading fails, the listener puts freshly built defaults back
 * into the registry. A successful load leaves the registry unchanged, and release stops the
 * source.
 */
package app.config2;

import android.content.Context;

import app.config3.ConfigurationSource;

public class ConfigManager {

    private final ConfigurationSource provider;

    /**
     * Kept only so the failure callback can rebuild the defaults.
     */
    private Context context;

    private ConfigurationSource.ConfigurationListener listener =
            new ConfigurationSource.ConfigurationListener() {
                @Override
                public void onConfigurationFailed() {
                    ConfigRegistry.setSettings(SettingsHolder.loadSettings(context));
                }

                @Override
                public void onConfigurationLoaded(SettingsHolder remoteConfiguration) {
                }
            };

    public ConfigManager(Context context,
                         ConfigurationSource configurationProvider) {
        this.context = context;
        // Runs before the listener is attached, so the registry holds settings as soon as a
        // manager exists.
        ConfigRegistry.setSettings(SettingsHolder.loadSettings(context));

        provider = configurationProvider;
        provider.setListener(listener);
    }

    public void fetch() {
        provider.load();
    }

    public void release() {
        provider.stop();
    }
}
