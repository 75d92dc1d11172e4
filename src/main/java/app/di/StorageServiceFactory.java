/*
 * Produces a ConfigStore by passing a Context to AppModule.provideConnectivityHelper. The Context
 * provider is read on each get, and a null from the module raises NullPointerException.
 */
package app.di;

import android.content.Context;

import app.sdk.config.ConfigStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class StorageServiceFactory implements Factory<ConfigStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;


  public StorageServiceFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigStore get() {
    return provideStorageService(module, contextProvider.get());
  }

  public static StorageServiceFactory create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new StorageServiceFactory(module, contextProvider);
  }

  /**
   * The module method reached is provideConnectivityHelper, whose result is typed ConfigStore;
   * search for that name when tracing construction.
   */
  public static ConfigStore provideStorageService(
      AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideConnectivityHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
