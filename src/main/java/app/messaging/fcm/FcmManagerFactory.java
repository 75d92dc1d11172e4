/*
 * Builds FcmManager instances for the dependency graph from seven Providers, one for each
 * constructor dependency. get() pulls a value from every provider and passes them in constructor
 * order: publisher, geohash, privacySettings, preferences, actionMapper, context, sdkSettings. The
 * static create and newInstance methods give the same two steps, wiring and construction, without
 * an instance of this class.
 */
package app.messaging.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.JsonSerializer;
import app.sdk.SdkStateManager;
import app.geofence.GeohashProvider;
import app.notification.NotificationBuilder;
import app.sdk.history.ActionHistoryPublisher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcmManagerFactory implements Factory<FcmManager> {
  private final Provider<ActionHistoryPublisher> publisherProvider;

  private final Provider<GeohashProvider> geohashResolverProvider;

  private final Provider<NotificationBuilder> privacySettingsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<JsonSerializer> actionMapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SdkStateManager> sdkSettingsProvider;

  /**
   * The providers are stored but not called here, so no dependency is resolved until get() runs.
   */
  public FcmManagerFactory(
      Provider<ActionHistoryPublisher> publisherProvider,
      Provider<GeohashProvider> geohashResolverProvider,
      Provider<NotificationBuilder> privacySettingsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JsonSerializer> actionMapperProvider,
      Provider<Context> contextProvider,
      Provider<SdkStateManager> sdkSettingsProvider) {
      this.publisherProvider = publisherProvider;
      this.geohashResolverProvider = geohashResolverProvider;
      this.privacySettingsProvider = privacySettingsProvider;
      this.preferencesProvider = preferencesProvider;
      this.actionMapperProvider = actionMapperProvider;
      this.contextProvider = contextProvider;
      this.sdkSettingsProvider = sdkSettingsProvider;
  }

  @Override
  public FcmManager get() {
    return newInstance(publisherProvider.get(), geohashResolverProvider.get(), privacySettingsProvider.get(), preferencesProvider.get(), actionMapperProvider.get(), contextProvider.get(), sdkSettingsProvider.get());
  }

  /**
   * Equivalent to the constructor. Callers use it to obtain the factory without calling new.
   */
  public static FcmManagerFactory create(
      Provider<ActionHistoryPublisher> publisherProvider,
      Provider<GeohashProvider> geohashResolverProvider,
      Provider<NotificationBuilder> privacySettingsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JsonSerializer> actionMapperProvider,
      Provider<Context> contextProvider,
      Provider<SdkStateManager> sdkSettingsProvider) {
    return new FcmManagerFactory(publisherProvider, geohashResolverProvider, privacySettingsProvider, preferencesProvider, actionMapperProvider, contextProvider, sdkSettingsProvider);
  }

  /**
   * Constructs directly from values already resolved. get() delegates here, so both paths build
   * the manager the same way.
   */
  public static FcmManager newInstance(ActionHistoryPublisher publisher, GeohashProvider geohashResolver, NotificationBuilder privacySettings, SharedPreferences preferences, JsonSerializer actionMapper, Context context, SdkStateManager sdkSettings) {
    return new FcmManager(publisher, geohashResolver, privacySettings, preferences, actionMapper, context, sdkSettings);
  }
}
