/*
 * Produces a Platform by passing a Context to AppModule.provideAndroidPlatform. The Context
 * provider is resolved on each get call, and a NullPointerException is thrown if the module
 * returns null.
 */
package app.di;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.Platform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class PlatformFactory2 implements Factory<Platform> {
  private final AppModule module;

  private final Provider<Context> contextProvider;


  public PlatformFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Platform get() {
    return providePlatform(module, contextProvider.get());
  }

  public static PlatformFactory2 create(AppModule module, Provider<Context> contextProvider) {
    return new PlatformFactory2(module, contextProvider);
  }

  /**
   * Static form for callers with an already-resolved Context. The module method it reaches is
   * provideAndroidPlatform.
   */
  public static Platform providePlatform(AppModule instance, Context context) {
    // When the module's value is non-null, checkNotNull returns it unchanged.
    return Preconditions.checkNotNull(
        instance.provideAndroidPlatform(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
