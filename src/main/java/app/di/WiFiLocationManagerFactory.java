/*
 * Builds a WiFiLocationManager from a Context and SharedPreferences via
 * AppModule.provideWifiLocationManager. Both providers are stored by the constructor and read on
 * every get, Context first. The module's result passes through a null check, so get throws
 * NullPointerException instead of returning null.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.wifi.WiFiLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class WiFiLocationManagerFactory implements Factory<WiFiLocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;


  public WiFiLocationManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WiFiLocationManager get() {
    return provideWiFiLocationManager(module, contextProvider.get(), preferencesProvider.get());
  }

  public static WiFiLocationManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new WiFiLocationManagerFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * Static form for callers that already hold the Context and SharedPreferences. The module method
   * it reaches is provideWifiLocationManager.
   */
  public static WiFiLocationManager provideWiFiLocationManager(
      AppModule instance,
      Context context,
      SharedPreferences preferences) {
    // Preconditions.checkNotNull returns its argument unchanged when it is non-null, and otherwise
    // throws NullPointerException with the message on the line below.
    return Preconditions.checkNotNull(
        instance.provideWifiLocationManager(context, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
