/*
 * Supplies the HandlerManager returned by AppModule.provideHandlerManager. It takes no providers,
 * so each get is a single module call followed by a null check.
 */
package app.di;

import cloud.priravo.sdk.internal.interfaces.HandlerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides dependency injection.
 */
public final class HandlerManagerFactory implements Factory<HandlerManager> {
  private final AppModule module;


  public HandlerManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HandlerManager get() {
    return provideHandlerManager(module);
  }

  public static HandlerManagerFactory create(AppModule module) {
    return new HandlerManagerFactory(module);
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws NullPointerException with the
   * message below, so callers never receive null.
   */
  public static HandlerManager provideHandlerManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHandlerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
