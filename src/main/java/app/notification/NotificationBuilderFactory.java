/*
 * Factory that builds a NotificationBuilder from four providers, fetching each dependency only
 * when get() runs. get hands the values to newInstance, which calls the constructor directly.
 * create only wraps the providers. Building through this factory runs the whole constructor,
 * including the bootstrapper call and the one-time configuration read.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.config.ConfigStore;

import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationBuilderFactory implements Factory<NotificationBuilder> {

    private final Provider<Context> contextProvider;
    private final Provider<ConfigStore> settingsProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * The transport this provider returns is passed to the constructor parameter marked as the
     * real transport. The factory itself does not check that qualifier.
     */
    private final Provider<Transport> transportProvider;

    public NotificationBuilderFactory(Provider<Context> contextProvider,
                                      Provider<ConfigStore> settingsProvider,
                                      Provider<SharedPreferences> preferencesProvider,
                                      Provider<Transport> transportProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.transportProvider = transportProvider;
    }

    @Override
    public NotificationBuilder get() {
        // Nothing is cached, so each call builds a new builder, which reads the configuration and
        // calls the bootstrapper again.
        return newInstance(contextProvider.get(),
                settingsProvider.get(),
                preferencesProvider.get(),
                transportProvider.get());
    }

    public static NotificationBuilderFactory create(Provider<Context> contextProvider,
                                                    Provider<ConfigStore> settingsProvider,
                                                    Provider<SharedPreferences> preferencesProvider,
                                                    Provider<Transport> transportProvider) {
        return new NotificationBuilderFactory(contextProvider, settingsProvider, preferencesProvider, transportProvider);
    }

    /**
     * The argument order must match the constructor: context, config store, preferences,
     * transport.
     */
    public static NotificationBuilder newInstance(Context context,
                                                  ConfigStore settings,
                                                  SharedPreferences preferences,
                                                  Transport transport) {
        return new NotificationBuilder(context, settings, preferences, transport);
    }
}
