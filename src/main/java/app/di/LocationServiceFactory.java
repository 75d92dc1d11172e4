/*
 * Produces a GeohashProvider by passing a LocationManager and a SettingsManager to
 * AppModule.provideLocationStatus. Both providers are stored at construction and read on each get,
 * LocationManager first. The result is null-checked, so a module that returns null makes get throw
 * NullPointerException.
 */
package app.di;

import android.location.LocationManager;

import cloud.priravo.sdk.settings.SettingsManager;

import app.geofence.GeohashProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class LocationServiceFactory implements Factory<GeohashProvider> {
  private final AppModule module;

  /**
   * Feeds the first argument of provideLocationStatus. LocationManager is also the result type
   * that LocationManagerFactory yields.
   */
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;


  public LocationServiceFactory(
      AppModule module,
      Provider<LocationManager> locationManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GeohashProvider get() {
    return provideLocationService(module, locationManagerProvider.get(), settingsManagerProvider.get());
  }

  public static LocationServiceFactory create(
      AppModule module,
      Provider<LocationManager> locationManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new LocationServiceFactory(module, locationManagerProvider, settingsManagerProvider);
  }

  /**
   * The module method called is provideLocationStatus, not one named after this method; search for
   * that name when tracing where the GeohashProvider is built.
   */
  public static GeohashProvider provideLocationService(
      AppModule instance,
      LocationManager locationManager,
      SettingsManager settingsManager) {
    // Throws NullPointerException with this message when provideLocationStatus returns null.
    return Preconditions.checkNotNull(
        instance.provideLocationStatus(locationManager, settingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
