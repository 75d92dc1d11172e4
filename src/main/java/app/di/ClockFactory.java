/*
 * Supplies the Clock binding by calling AppModule.provideClock on each get(), with no Context and
 * no caching of its own; a null result throws NullPointerException.
 */
package app.di;

import cloud.priravo.sdk.internal.interfaces.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<Clock> {
  private final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  public static ClockFactory create(AppModule module) {
    return new ClockFactory(module);
  }

  public static Clock provideClock(AppModule module) {
    return Preconditions.checkNotNull(
            module.provideClock(), "Cannot return null from a non-@Nullable @Provides method");

  }

  @Override
  public Clock get() {
    return provideClock(module);
  }
}
