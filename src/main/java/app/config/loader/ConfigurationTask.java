/*
 * Abstract base for configuration tasks: holds one public loaded/failed listener and offers no-op
 * start and stop hooks for subclasses to override.
 */
package app.config.loader;

public  abstract class ConfigurationTask {

    public interface ConfigurationListener{
        void onLoaded();
        void onFailed();
    }

    public ConfigurationListener configurationListener;

    public void setConfigurationListener(ConfigurationListener configurationListener) {
        this.configurationListener = configurationListener;
    }

    public void onStart() {
    }

    public void onStop() {
    }

}
