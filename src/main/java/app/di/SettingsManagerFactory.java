/*
 * Dagger Factory for the realSettingsManager binding. It fetches a Transport and a FileManager on
 * each get call and passes them to AppModule.provideSettingsManager.
 */
package app.di;

import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;
import cloud.priravo.sdk.settings.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsManagerFactory implements Factory<SettingsManager> {
  private final AppModule module;
  
  /**
   * Must supply the realTransport binding, which may resolve to a NoopTransport.
   */
  private final Provider<Transport> transportProvider;
  
  private final Provider<FileManager> fileManagerProvider;
  
  public SettingsManagerFactory(AppModule paramAppModule, Provider<Transport> paramTransportProvider, Provider<FileManager> paramFileManagerProvider) {
    this.module = paramAppModule;
    this.transportProvider = paramTransportProvider;
    this.fileManagerProvider = paramFileManagerProvider;
  }
  
  public static SettingsManagerFactory create(AppModule paramAppModule, Provider<Transport> paramTransportProvider, Provider<FileManager> paramFileManagerProvider) {
    return new SettingsManagerFactory(paramAppModule, paramTransportProvider, paramFileManagerProvider);
  }
  
  public static SettingsManager provideSettingsManager(AppModule paramAppModule, Transport paramTransport, FileManager paramFileManager) {
    // Throws a NullPointerException with this message if the module returns null. The shown module
    // always returns a new SettingsManager.
    return Preconditions.checkNotNull(paramAppModule.provideSettingsManager(paramTransport, paramFileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public SettingsManager get() {
    // Each call fetches both dependencies and builds a new SettingsManager, with no caching inside
    // this factory.
    return provideSettingsManager(this.module, this.transportProvider.get(), this.fileManagerProvider.get());
  }
}
