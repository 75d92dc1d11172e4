/*
 * Obtains an android.location.LocationManager by giving a Context to
 * AppModule.provideLocationManager. The Context provider is resolved again on each get. A null
 * LocationManager from the module triggers a NullPointerException instead of being returned.
 */
package app.di;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class LocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;


  public LocationManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return provideLocationManager(module, contextProvider.get());
  }

  public static LocationManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new LocationManagerFactory(module, contextProvider);
  }

  /**
   * Can be used directly with an existing Context; the same non-null rule applies.
   */
  public static LocationManager provideLocationManager(
      AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideLocationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
