/*
 * Builds a PlatformIdentifier from a Context and SharedPreferences by calling
 * AppModule.provideAndroidPlatformIdentifier. The constructor stores the module and both
 * providers. Each get reads the Context provider and then the SharedPreferences provider. A null
 * identifier from the module becomes a NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class PlatformIdentifierFactory implements Factory<PlatformIdentifier> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * SharedPreferences passed as the second argument. Whether this is the same instance other
   * factories here receive depends on how the provider is bound.
   */
  private final Provider<SharedPreferences> preferencesProvider;


  public PlatformIdentifierFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlatformIdentifier get() {
    return providePlatformIdentifier(module, contextProvider.get(), preferencesProvider.get());
  }

  public static PlatformIdentifierFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PlatformIdentifierFactory(module, contextProvider, preferencesProvider);
  }

  /**
   * Can be called directly with a Context and SharedPreferences already resolved; it applies the
   * same non-null rule.
   */
  public static PlatformIdentifier providePlatformIdentifier(
      AppModule instance,
      Context context,
      SharedPreferences preferences) {
    return Preconditions.checkNotNull(
        instance.provideAndroidPlatformIdentifier(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
