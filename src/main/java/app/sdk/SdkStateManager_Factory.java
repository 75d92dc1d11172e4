/*
 * Dagger Factory for SdkStateManager. get pulls SharedPreferences from the provider and builds a
 * new manager on each call, and create wraps a provider in a factory.
 */
package app.sdk;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkStateManager_Factory implements Factory<SdkStateManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SdkStateManager_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SdkStateManager get() {
    return provideStateManager(preferencesProvider.get());
  }

  public static SdkStateManager_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SdkStateManager_Factory(preferencesProvider);
  }

  /**
   * Static construction path that bypasses the provider. Managers built from the same
   * SharedPreferences read and write the same enabled key, so they see each other's changes.
   */
  public static SdkStateManager provideStateManager(SharedPreferences preferences) {
    return new SdkStateManager(preferences);
  }
}
