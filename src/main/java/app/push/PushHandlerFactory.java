/*
 * Builds PushHandler instances from one Provider per constructor dependency. get pulls a fresh
 * value from each provider and passes the values, in constructor order, to newInstance, which just
 * calls the constructor. create is the static way to build the factory itself. Every get call
 * produces a new PushHandler. The factory applies no singleton scoping, so any sharing depends on
 * how the surrounding component wraps it.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.JsonSerializer;
import app.sdk.SdkStateManager;
import app.geofence.GeohashProvider;
import app.notification.NotificationBuilder;
import app.sdk.history.ActionHistoryPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushHandlerFactory implements Factory<PushHandler> {
    private final Provider<ActionHistoryPublisher> actionHistoryPublisherProvider;
    private final Provider<GeohashProvider> geohashProviderProvider;
    private final Provider<NotificationBuilder> consentGateProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<JsonSerializer> actionFactoryProvider;
    private final Provider<SdkStateManager> sdkSettingsProvider;

    public PushHandlerFactory(Provider<ActionHistoryPublisher> actionHistoryPublisherProvider,
                              Provider<GeohashProvider> geohashProviderProvider,
                              Provider<NotificationBuilder> consentGateProvider,
                              Provider<SharedPreferences> preferencesProvider,
                              Provider<Context> contextProvider,
                              Provider<JsonSerializer> actionFactoryProvider,
                              Provider<SdkStateManager> sdkSettingsProvider) {
        this.actionHistoryPublisherProvider = actionHistoryPublisherProvider;
        this.geohashProviderProvider = geohashProviderProvider;
        this.consentGateProvider = consentGateProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.actionFactoryProvider = actionFactoryProvider;
        this.sdkSettingsProvider = sdkSettingsProvider;
    }

    @Override
    public PushHandler get() {
        // The providers are queried anew on each call. All seven dependency types differ, so an
        // argument placed out of order fails to compile instead of wiring the wrong object.
        return newInstance(actionHistoryPublisherProvider.get(), geohashProviderProvider.get(), consentGateProvider.get(), preferencesProvider.get(), contextProvider.get(), actionFactoryProvider.get(), sdkSettingsProvider.get());
    }

    public static PushHandlerFactory create(Provider<ActionHistoryPublisher> actionHistoryPublisherProvider,
                                            Provider<GeohashProvider> geohashProviderProvider,
                                            Provider<NotificationBuilder> consentGateProvider,
                                            Provider<SharedPreferences> preferencesProvider,
                                            Provider<Context> contextProvider,
                                            Provider<JsonSerializer> actionFactoryProvider,
                                            Provider<SdkStateManager> sdkSettingsProvider) {
        return new PushHandlerFactory(actionHistoryPublisherProvider, geohashProviderProvider, consentGateProvider, preferencesProvider, contextProvider, actionFactoryProvider, sdkSettingsProvider);
    }

    /**
     * Takes dependencies the caller already holds and skips the providers entirely.
     */
    public static PushHandler newInstance(ActionHistoryPublisher actionHistoryPublisher, GeohashProvider geohashProvider, NotificationBuilder consentGate, SharedPreferences preferences, Context context, JsonSerializer actionFactory, SdkStateManager sdkSettings) {
        return new PushHandler(actionHistoryPublisher, geohashProvider, consentGate, preferences, context, actionFactory, sdkSettings);
    }
}
