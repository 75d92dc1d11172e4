/*
 * Dagger Factory for the unqualified SharedPreferences binding. It passes the Context into
 * AppModule.provideMigratedPreferences, which returns the migrated binary store or an in-memory
 * fallback.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  
  private final Provider<Context> contextProvider;
  
  public SharedPreferencesFactory(AppModule paramAppModule, Provider<Context> paramContextProvider) {
    this.module = paramAppModule;
    this.contextProvider = paramContextProvider;
  }
  
  public static SharedPreferencesFactory create(AppModule paramAppModule, Provider<Context> paramContextProvider) {
    return new SharedPreferencesFactory(paramAppModule, paramContextProvider);
  }
  
  public static SharedPreferences provideSharedPreferences(AppModule paramAppModule, Context paramContext) {
    // The module method catches its own failures and returns InMemoryPreferences, so this null
    // check only guards against a null return.
    return Preconditions.checkNotNull(paramAppModule.provideMigratedPreferences(paramContext), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public SharedPreferences get() {
    // Each call re-runs the store build and migration chain unless an outer scope caches the
    // result.
    return provideSharedPreferences(this.module, this.contextProvider.get());
  }
}
