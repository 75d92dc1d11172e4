/*
 * Builds an AttributesManager from a Gson instance and SharedPreferences by calling
 * AppModule.provideSettingsCache. Both providers are read on every get, Gson first. The module's
 * result is null-checked, so get throws NullPointerException rather than returning null.
 */
package app.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.sdk.core.AttributesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class PreferenceStoreFactory implements Factory<AttributesManager> {
  private final AppModule module;

  /**
   * Whether this Gson comes from provideGson or provideEventGson is decided by how the provider is
   * bound, not here.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> preferencesProvider;


  public PreferenceStoreFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AttributesManager get() {
    return providePreferenceStore(module, gsonProvider.get(), preferencesProvider.get());
  }

  public static PreferenceStoreFactory create(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceStoreFactory(module, gsonProvider, preferencesProvider);
  }

  /**
   * The module method reached is provideSettingsCache, with Gson as the first argument and
   * SharedPreferences as the second.
   */
  public static AttributesManager providePreferenceStore(
      AppModule instance,
      Gson gson,
      SharedPreferences preferences) {
    // Throws NullPointerException with this message if provideSettingsCache yields null.
    return Preconditions.checkNotNull(
        instance.provideSettingsCache(gson, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
