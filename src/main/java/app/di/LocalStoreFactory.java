/*
 * Dagger Factory for ApiKeyProvider. It feeds the SharedPreferences binding into
 * AppModule.provideLocalStore, which also sets the module's app key.
 */
package app.di;

import android.content.SharedPreferences;

import app.sdk.core.apikey.ApiKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<ApiKeyProvider> {
  private final AppModule module;
  
  /**
   * Supplies the unqualified SharedPreferences binding, the migrated store.
   */
  private final Provider<SharedPreferences> preferencesProvider;
  
  public LocalStoreFactory(AppModule paramAppModule, Provider<SharedPreferences> paramPreferencesProvider) {
    this.module = paramAppModule;
    this.preferencesProvider = paramPreferencesProvider;
  }
  
  public static LocalStoreFactory create(AppModule paramAppModule, Provider<SharedPreferences> paramPreferencesProvider) {
    return new LocalStoreFactory(paramAppModule, paramPreferencesProvider);
  }
  
  public static ApiKeyProvider provideLocalStore(AppModule paramAppModule, SharedPreferences paramSharedPreferences) {
    // Throws a NullPointerException with this message if the module returns null. The shown module
    // always returns a new instance.
    return Preconditions.checkNotNull(paramAppModule.provideLocalStore(paramSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ApiKeyProvider get() {
    // Because the module binding is unscoped, each call yields a separate ApiKeyProvider that
    // carries the same app key.
    return provideLocalStore(this.module, this.preferencesProvider.get());
  }
}
