/*
 * Supplies the Context that AppModule.provideContext returns, and throws a NullPointerException if
 * that is null. It has no provider inputs, so get depends only on the module.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides dependency injection.
 */
public final class ContextFactory implements Factory<Context> {
  private final AppModule module;


  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  /**
   * Every get call asks the module again; this class keeps no copy between calls.
   */
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
