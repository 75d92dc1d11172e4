/*
 * Dagger Factory for the realTransport binding. get gathers the Retrofit service, Clock,
 * FileManager and SdkStateManager, and AppModule chooses between NoopTransport and HttpTransport.
 */
package app.di;

import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.FileManager;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import app.sdk.SdkStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportFactory implements Factory<Transport> {
  private final AppModule module;
  
  /**
   * Must supply the realRetrofitApiService binding, the qualifier on the module method's
   * parameter.
   */
  private final Provider<RetrofitApiServiceImpl> retrofitProvider;
  
  private final Provider<Clock> clockProvider;
  
  private final Provider<FileManager> fileManagerProvider;
  
  private final Provider<SdkStateManager> configProvider;
  
  public TransportFactory(AppModule paramAppModule, Provider<RetrofitApiServiceImpl> paramRetrofitProvider, Provider<Clock> paramClockProvider, Provider<FileManager> paramFileManagerProvider, Provider<SdkStateManager> paramConfigProvider) {
    this.module = paramAppModule;
    this.retrofitProvider = paramRetrofitProvider;
    this.clockProvider = paramClockProvider;
    this.fileManagerProvider = paramFileManagerProvider;
    this.configProvider = paramConfigProvider;
  }
  
  public static TransportFactory create(AppModule paramAppModule, Provider<RetrofitApiServiceImpl> paramRetrofitProvider, Provider<Clock> paramClockProvider, Provider<FileManager> paramFileManagerProvider, Provider<SdkStateManager> paramConfigProvider) {
    return new TransportFactory(paramAppModule, paramRetrofitProvider, paramClockProvider, paramFileManagerProvider, paramConfigProvider);
  }
  
  public static Transport provideTransport(AppModule paramAppModule, RetrofitApiServiceImpl paramRetrofitApiServiceImpl, Clock paramClock, FileManager paramFileManager, SdkStateManager paramSdkStateManager) {
    // Throws a NullPointerException with this message if the module returns null. Each branch in
    // the shown module returns an instance.
    return Preconditions.checkNotNull(paramAppModule.provideTransport(paramRetrofitApiServiceImpl, paramClock, paramFileManager, paramSdkStateManager), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public Transport get() {
    // The Retrofit service is fetched before the module decides, so it is requested even when the
    // result is a NoopTransport. Each call repeats the SDK-enabled and INTERNET permission checks.
    return provideTransport(this.module, this.retrofitProvider.get(), this.clockProvider.get(), this.fileManagerProvider.get(), this.configProvider.get());
  }
}
