/*
 * Builds a GeofenceManager from a Context, SettingsManager, SharedPreferences, JsonSerializer,
 * PermissionChecker, DeviceState and SdkStateManager by calling
 * AppModule.provideForegroundManager. Providers are only stored at construction. Each get resolves
 * all seven in parameter order and null-checks the module's result, throwing NullPointerException
 * on null. It shares its result type with LocationSettingsFactory, but it takes no GeohashProvider
 * and calls a different module method.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.settings.SettingsManager;

import app.sdk.JsonSerializer;
import app.sdk.SdkStateManager;
import app.geofence.DeviceState;
import app.geofence.GeofenceManager;
import app.sdk.core.permission.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class SettingsFactory implements Factory<GeofenceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<JsonSerializer> eventsProvider;

  /**
   * Supplies the PermissionChecker that becomes the beaconClock argument of provideSettings.
   */
  private final Provider<PermissionChecker> clockProvider;

  /**
   * DeviceState comes before SdkStateManager here, the reverse of LocationSettingsFactory's order.
   */
  private final Provider<DeviceState> deviceStateProvider;

  private final Provider<SdkStateManager> settingsStoreProvider;


  public SettingsFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JsonSerializer> eventsProvider,
      Provider<PermissionChecker> clockProvider,
      Provider<DeviceState> deviceStateProvider,
      Provider<SdkStateManager> settingsStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventsProvider = eventsProvider;
    this.clockProvider = clockProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public GeofenceManager get() {
    // Resolution follows the module's parameter order: Context, SettingsManager,
    // SharedPreferences, JsonSerializer, PermissionChecker, DeviceState, SdkStateManager.
    return provideSettings(module, contextProvider.get(), settingsManagerProvider.get(), preferencesProvider.get(), eventsProvider.get(), clockProvider.get(), deviceStateProvider.get(), settingsStoreProvider.get());
  }

  public static SettingsFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JsonSerializer> eventsProvider,
      Provider<PermissionChecker> clockProvider,
      Provider<DeviceState> deviceStateProvider,
      Provider<SdkStateManager> settingsStoreProvider) {
    return new SettingsFactory(module, contextProvider, settingsManagerProvider, preferencesProvider, eventsProvider, clockProvider, deviceStateProvider, settingsStoreProvider);
  }

  /**
   * Static form for callers that hold all seven dependencies. It forwards to
   * provideForegroundManager.
   */
  public static GeofenceManager provideSettings(
      AppModule instance,
      Context context,
      SettingsManager settingsManager,
      SharedPreferences preferences,
      JsonSerializer events,
      PermissionChecker beaconClock,
      DeviceState deviceState,
      SdkStateManager settingsStore) {
    // If provideForegroundManager returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideForegroundManager(context, settingsManager, preferences, events, beaconClock, deviceState, settingsStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
