/*
 * Builds a GeofenceManager from eight dependencies (a Context, SettingsManager, SharedPreferences,
 * JsonSerializer, PermissionChecker, GeohashProvider, SdkStateManager and DeviceState) by passing
 * them to AppModule.provideBackgroundManager. The constructor and create only store the providers,
 * and get resolves all eight in parameter order on every call. SettingsFactory also yields a
 * GeofenceManager, but it goes through provideForegroundManager. This factory differs by also
 * needing a GeohashProvider, which it places before the SdkStateManager and DeviceState. A null
 * from the module causes a NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.settings.SettingsManager;

import app.sdk.JsonSerializer;
import app.sdk.SdkStateManager;
import app.geofence.DeviceState;
import app.geofence.GeofenceManager;
import app.geofence.GeohashProvider;
import app.sdk.core.permission.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class LocationSettingsFactory implements Factory<GeofenceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the JsonSerializer passed as the events argument.
   */
  private final Provider<JsonSerializer> eventsProvider;

  /**
   * Supplies the PermissionChecker passed as the beaconClock argument of provideLocationSettings,
   * fifth in order.
   */
  private final Provider<PermissionChecker> clockProvider;

  /**
   * Supplies the GeohashProvider. This input is what separates this factory's dependencies from
   * those of SettingsFactory.
   */
  private final Provider<GeohashProvider> locationServiceProvider;

  /**
   * Supplies the SdkStateManager passed as settingsStore. It is read after the GeohashProvider and
   * before the DeviceState.
   */
  private final Provider<SdkStateManager> settingsStoreProvider;

  private final Provider<DeviceState> deviceStateProvider;


  public LocationSettingsFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JsonSerializer> eventsProvider,
      Provider<PermissionChecker> clockProvider,
      Provider<GeohashProvider> locationServiceProvider,
      Provider<SdkStateManager> settingsStoreProvider,
      Provider<DeviceState> deviceStateProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventsProvider = eventsProvider;
    this.clockProvider = clockProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.deviceStateProvider = deviceStateProvider;
  }

  @Override
  public GeofenceManager get() {
    // The eight providers are read left to right. The last two come in the order SdkStateManager
    // then DeviceState, which is the reverse of SettingsFactory, so take care when copying
    // argument lists between the two factories.
    return provideLocationSettings(module, contextProvider.get(), settingsManagerProvider.get(), preferencesProvider.get(), eventsProvider.get(), clockProvider.get(), locationServiceProvider.get(), settingsStoreProvider.get(), deviceStateProvider.get());
  }

  public static LocationSettingsFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JsonSerializer> eventsProvider,
      Provider<PermissionChecker> clockProvider,
      Provider<GeohashProvider> locationServiceProvider,
      Provider<SdkStateManager> settingsStoreProvider,
      Provider<DeviceState> deviceStateProvider) {
    return new LocationSettingsFactory(module, contextProvider, settingsManagerProvider, preferencesProvider, eventsProvider, clockProvider, locationServiceProvider, settingsStoreProvider, deviceStateProvider);
  }

  /**
   * Static path for callers that already hold all eight dependencies. It goes to
   * provideBackgroundManager with the same null check as get.
   */
  public static GeofenceManager provideLocationSettings(
      AppModule instance,
      Context context,
      SettingsManager settingsManager,
      SharedPreferences preferences,
      JsonSerializer events,
      PermissionChecker beaconClock,
      GeohashProvider locationService,
      SdkStateManager settingsStore,
      DeviceState deviceState) {
    // NullPointerException with this message is thrown if provideBackgroundManager returns null.
    return Preconditions.checkNotNull(
        instance.provideBackgroundManager(context, settingsManager, preferences, events, beaconClock, locationService, settingsStore, deviceState), "Cannot return null from a non-@Nullable @Provides method");
  }
}
