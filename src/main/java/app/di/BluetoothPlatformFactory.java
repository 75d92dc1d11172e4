/*
 * Dagger Factory for the androidBluetoothPlatform binding. get fetches the Context,
 * PermissionChecker and SdkStateManager, then lets AppModule choose the platform variant.
 */
package app.di;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;

import app.sdk.SdkStateManager;
import app.sdk.core.permission.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothPlatformFactory implements Factory<BluetoothPlatform> {
  private final AppModule module;
  
  private final Provider<Context> contextProvider;
  
  private final Provider<PermissionChecker> permissionProvider;
  
  private final Provider<SdkStateManager> configProvider;
  
  public BluetoothPlatformFactory(AppModule paramAppModule, Provider<Context> paramContextProvider, Provider<PermissionChecker> paramPermissionProvider, Provider<SdkStateManager> paramConfigProvider) {
    this.module = paramAppModule;
    this.contextProvider = paramContextProvider;
    this.permissionProvider = paramPermissionProvider;
    this.configProvider = paramConfigProvider;
  }
  
  public static BluetoothPlatformFactory create(AppModule paramAppModule, Provider<Context> paramContextProvider, Provider<PermissionChecker> paramPermissionProvider, Provider<SdkStateManager> paramConfigProvider) {
    return new BluetoothPlatformFactory(paramAppModule, paramContextProvider, paramPermissionProvider, paramConfigProvider);
  }
  
  public static BluetoothPlatform provideBluetoothPlatform(AppModule paramAppModule, Context paramContext, PermissionChecker paramPermissionChecker, SdkStateManager paramSdkStateManager) {
    // Throws a NullPointerException with this message if the module returns null. Every branch of
    // the shown module returns a platform instance.
    return Preconditions.checkNotNull(paramAppModule.provideBluetoothPlatform(paramContext, paramPermissionChecker, paramSdkStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public BluetoothPlatform get() {
    // Each call re-reads all three providers and repeats the enabled, permission and API-level
    // decision.
    return provideBluetoothPlatform(this.module, this.contextProvider.get(), this.permissionProvider.get(), this.configProvider.get());
  }
}
