/*
 * Dagger Factory for the BeaconStateManager binding. get pulls all seven dependencies from their
 * providers on each call and hands them to AppModule.provideBeaconStateManager.
 */
package app.di;

import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.settings.SettingsManager;

import app.sdk.SdkStateManager;
import app.sdk.core.permission.PermissionChecker;
import app.sdk.core.state.BeaconStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BeaconStateManagerFactory implements Factory<BeaconStateManager> {
  /**
   * Module instance whose provideBeaconStateManager is an instance method, so the factory must
   * hold it.
   */
  private final AppModule module;
  
  /**
   * It must supply the realSettingsManager binding that the module method's parameter is qualified
   * with. The handler manager and Bluetooth providers likewise must match the realHandlerManager
   * and androidBluetoothPlatform qualifiers.
   */
  private final Provider<SettingsManager> settingsManagerProvider;
  
  private final Provider<Clock> clockProvider;
  
  private final Provider<FileManager> fileManagerProvider;
  
  private final Provider<HandlerManager> handlerManagerProvider;
  
  private final Provider<BluetoothPlatform> bluetoothProvider;
  
  private final Provider<PermissionChecker> permissionProvider;
  
  private final Provider<SdkStateManager> configProvider;
  
  public BeaconStateManagerFactory(AppModule paramAppModule, Provider<SettingsManager> paramSettingsManagerProvider, Provider<Clock> paramClockProvider, Provider<FileManager> paramFileManagerProvider, Provider<HandlerManager> paramHandlerManagerProvider, Provider<BluetoothPlatform> paramBluetoothProvider, Provider<PermissionChecker> paramPermissionProvider, Provider<SdkStateManager> paramConfigProvider) {
    this.module = paramAppModule;
    this.settingsManagerProvider = paramSettingsManagerProvider;
    this.clockProvider = paramClockProvider;
    this.fileManagerProvider = paramFileManagerProvider;
    this.handlerManagerProvider = paramHandlerManagerProvider;
    this.bluetoothProvider = paramBluetoothProvider;
    this.permissionProvider = paramPermissionProvider;
    this.configProvider = paramConfigProvider;
  }
  
  /**
   * Static creation entry that only forwards to the constructor, with the same argument order.
   */
  public static BeaconStateManagerFactory create(AppModule paramAppModule, Provider<SettingsManager> paramSettingsManagerProvider, Provider<Clock> paramClockProvider, Provider<FileManager> paramFileManagerProvider, Provider<HandlerManager> paramHandlerManagerProvider, Provider<BluetoothPlatform> paramBluetoothProvider, Provider<PermissionChecker> paramPermissionProvider, Provider<SdkStateManager> paramConfigProvider) {
    return new BeaconStateManagerFactory(paramAppModule, paramSettingsManagerProvider, paramClockProvider, paramFileManagerProvider, paramHandlerManagerProvider, paramBluetoothProvider, paramPermissionProvider, paramConfigProvider);
  }
  
  public static BeaconStateManager provideBeaconStateManager(AppModule paramAppModule, SettingsManager paramSettingsManager, Clock paramClock, FileManager paramFileManager, HandlerManager paramHandlerManager, BluetoothPlatform paramBluetoothPlatform, PermissionChecker paramPermissionChecker, SdkStateManager paramSdkStateManager) {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null. That cannot happen with the shown module, because every branch there returns an
    // instance.
    return Preconditions.checkNotNull(paramAppModule.provideBeaconStateManager(paramSettingsManager, paramClock, paramFileManager, paramHandlerManager, paramBluetoothPlatform, paramPermissionChecker, paramSdkStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public BeaconStateManager get() {
    // get does no caching of its own. Each call fetches every dependency and runs the module
    // method again, which builds a new manager unless caching is added around this factory.
    return provideBeaconStateManager(this.module, this.settingsManagerProvider.get(), this.clockProvider.get(), this.fileManagerProvider.get(), this.handlerManagerProvider.get(), this.bluetoothProvider.get(), this.permissionProvider.get(), this.configProvider.get());
  }
}
