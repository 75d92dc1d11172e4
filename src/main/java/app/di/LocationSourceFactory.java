/*
 * Dagger Factory for GeohashSource. It calls the static LocationModule method, so it holds only
 * the three dependency providers and no module instance.
 */
package app.di;

import android.content.Context;

import app.sdk.core.permission.PermissionChecker;
import app.geofence.GeohashSource;

import cloud.priravo.sdk.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationSourceFactory implements Factory<GeohashSource> {
  private final Provider<Context> contextProvider;
  
  private final Provider<PermissionChecker> permissionProvider;
  
  /**
   * It must supply the realSettingsManager binding, because that is the qualifier on the module
   * method's SettingsManager parameter.
   */
  private final Provider<SettingsManager> settingsManagerProvider;
  
  public LocationSourceFactory(Provider<Context> paramContextProvider, Provider<PermissionChecker> paramPermissionProvider, Provider<SettingsManager> paramSettingsManagerProvider) {
    this.contextProvider = paramContextProvider;
    this.permissionProvider = paramPermissionProvider;
    this.settingsManagerProvider = paramSettingsManagerProvider;
  }
  
  public static LocationSourceFactory create(Provider<Context> paramContextProvider, Provider<PermissionChecker> paramPermissionProvider, Provider<SettingsManager> paramSettingsManagerProvider) {
    return new LocationSourceFactory(paramContextProvider, paramPermissionProvider, paramSettingsManagerProvider);
  }
  
  public static GeohashSource provideLocationSource(Context paramContext, PermissionChecker paramPermissionChecker, SettingsManager paramSettingsManager) {
    // Delegates to the static module method and throws a NullPointerException with this message on
    // a null result. Neither branch of the shown module returns null.
    return Preconditions.checkNotNull(LocationModule.provideLocationSource(paramContext, paramPermissionChecker, paramSettingsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public GeohashSource get() {
    // Each call fetches all three dependencies and re-runs the GMS availability check, so the
    // result is not cached by this factory.
    return provideLocationSource(this.contextProvider.get(), this.permissionProvider.get(), this.settingsManagerProvider.get());
  }
}
