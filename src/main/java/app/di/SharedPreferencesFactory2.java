/*
 * Supplies SharedPreferences by passing a Context to AppModule.provideDefaultSharedPreferences.
 * The Context provider is resolved on each get, and a NullPointerException is thrown if the module
 * returns null.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class SharedPreferencesFactory2 implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;


  public SharedPreferencesFactory2(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory2 create(
      AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory2(module, contextProvider);
  }

  /**
   * Static form for callers that already hold a Context. The module method reached is
   * provideDefaultSharedPreferences, which this class calls again on every get rather than keeping
   * the result.
   */
  public static SharedPreferences provideSharedPreferences(
      AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideDefaultSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
