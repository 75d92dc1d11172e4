package app.di;

import android.content.Context;

import app.beacon.Clock2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Clock2 binding. The instance comes from AppModule.providePermissionChecker, so
 * changes to how Clock2 is made belong in that method. Nothing is cached here.
 */
public final class PlatformFactory implements Factory<Clock2> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PlatformFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlatformFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PlatformFactory(module, contextProvider);
  }

  public static Clock2 providePlatform(AppModule module, Context context) {
    return Preconditions.checkNotNull(
            module.providePermissionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock2 get() {
    return providePlatform(module, contextProvider.get());
  }
}
