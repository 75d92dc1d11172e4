/*
 * Base for sources that deliver a SettingsHolder: callers set a listener and call load, and a
 * subclass reports onConfigurationLoaded or onConfigurationFailed. Here load and stop do nothing.
 */
package app.config3;

import app.config2.SettingsHolder;

public abstract class ConfigurationSource {
    public ConfigurationListener listener;

    public void setListener(ConfigurationListener configurationListener) {
        this.listener = configurationListener;
    }

    public void load() {

    }

    public void stop() {

    }

    public interface ConfigurationListener {
        void onConfigurationFailed();

        void onConfigurationLoaded(SettingsHolder globalConfiguration);

    }

}
