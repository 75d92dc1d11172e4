/*
 * Produces an AppComponent by resolving a transport, handler manager, clock, BluetoothPlatform and
 * ApiKeyProvider and handing them to AppModule.provideBeaconEngine. The constructor and create
 * only keep the references. All five providers are read again on every get. If the module returns
 * null, a NullPointerException is thrown instead of a value being returned.
 */
package app.di;

import cloud.priravo.sdk.internal.interfaces.BluetoothPlatform;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import app.sdk.engine.AppComponent;
import app.sdk.core.apikey.ApiKeyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class BeaconScannerFactory implements Factory<AppComponent> {
  private final AppModule module;

  private final Provider<Transport> transportProvider;

  private final Provider<HandlerManager> handlerManagerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BluetoothPlatform> bluetoothPlatformProvider;

  /**
   * Supplies the ApiKeyProvider passed as the last argument, which is the bluetoothSettings
   * parameter of provideBeaconScanner.
   */
  private final Provider<ApiKeyProvider> bluetoothSettingsProvider;


  public BeaconScannerFactory(
      AppModule module,
      Provider<Transport> transportProvider,
      Provider<HandlerManager> handlerManagerProvider,
      Provider<Clock> clockProvider,
      Provider<BluetoothPlatform> bluetoothPlatformProvider,
      Provider<ApiKeyProvider> bluetoothSettingsProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.handlerManagerProvider = handlerManagerProvider;
    this.clockProvider = clockProvider;
    this.bluetoothPlatformProvider = bluetoothPlatformProvider;
    this.bluetoothSettingsProvider = bluetoothSettingsProvider;
  }

  @Override
  public AppComponent get() {
    // Providers are read in parameter order: transport, handler manager, clock, platform, then
    // ApiKeyProvider. This differs from the analytics factory, where the clock is read before the
    // handler manager.
    return provideBeaconScanner(module, transportProvider.get(), handlerManagerProvider.get(), clockProvider.get(), bluetoothPlatformProvider.get(), bluetoothSettingsProvider.get());
  }

  public static BeaconScannerFactory create(
      AppModule module,
      Provider<Transport> transportProvider,
      Provider<HandlerManager> handlerManagerProvider,
      Provider<Clock> clockProvider,
      Provider<BluetoothPlatform> bluetoothPlatformProvider,
      Provider<ApiKeyProvider> bluetoothSettingsProvider) {
    return new BeaconScannerFactory(module, transportProvider, handlerManagerProvider, clockProvider, bluetoothPlatformProvider, bluetoothSettingsProvider);
  }

  /**
   * Can be called directly with already-resolved dependencies, bypassing the providers entirely.
   */
  public static AppComponent provideBeaconScanner(
      AppModule instance,
      Transport transport,
      HandlerManager handlerManager,
      Clock clock,
      BluetoothPlatform bluetoothPlatform,
      ApiKeyProvider bluetoothSettings) {
    // Throws NullPointerException with this message if provideBeaconEngine returns null.
    return Preconditions.checkNotNull(
        instance.provideBeaconEngine(transport, handlerManager, clock, bluetoothPlatform, bluetoothSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
