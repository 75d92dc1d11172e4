package app.di;

import android.content.Context;

import app.sdk.core.permission.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PermissionChecker binding. The instance comes from AppModule.providePermissionChecker, so
 * changes to how PermissionChecker is made belong in that method. Nothing is cached here.
 */
public final class PlatformFactory implements Factory<PermissionChecker> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public PlatformFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PlatformFactory create(AppModule module, Provider<Context> contextProvider) {
    return new PlatformFactory(module, contextProvider);
  }

  public static PermissionChecker providePlatform(AppModule module, Context context) {
    return Preconditions.checkNotNull(
            module.providePermissionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionChecker get() {
    return providePlatform(module, contextProvider.get());
  }
}
