/*
 * Dagger Factory for AdvertisingIdProvider. It needs only a Context provider because the module
 * method it calls is static.
 */
package app.di;

import android.content.Context;

import app.advertising.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceHelperFactory implements Factory<AdvertisingIdProvider> {
  private final Provider<Context> contextProvider;
  
  public DeviceHelperFactory(Provider<Context> paramContextProvider) {
    this.contextProvider = paramContextProvider;
  }
  
  public static DeviceHelperFactory create(Provider<Context> paramContextProvider) {
    return new DeviceHelperFactory(paramContextProvider);
  }
  
  public static AdvertisingIdProvider provideDeviceHelper(Context paramContext) {
    // Calls the static AppModule method directly, so no module instance is involved, and rejects a
    // null result.
    return Preconditions.checkNotNull(AppModule.provideDeviceHelper(paramContext), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public AdvertisingIdProvider get() {
    // Each call asks for the Context and runs the HMS-then-GMS selection again.
    return provideDeviceHelper(this.contextProvider.get());
  }
}
