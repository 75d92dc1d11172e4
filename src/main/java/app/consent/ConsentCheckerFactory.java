/*
 * Builds ConsentChecker instances from the preferences supplied by a Provider. Each get call pulls
 * from the provider and creates a new checker, so no singleton scoping is applied here.
 * newInstance takes the preferences directly.
 */
package app.consent;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentCheckerFactory implements Factory<ConsentChecker> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ConsentCheckerFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConsentChecker get() {
    return newInstance(preferencesProvider.get());
  }

  public static ConsentCheckerFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new ConsentCheckerFactory(preferencesProvider);
  }

  public static ConsentChecker newInstance(SharedPreferences preferences) {
    return new ConsentChecker(preferences);
  }
}
