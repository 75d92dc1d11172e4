/*
 * Dagger Factory for the realRetrofitApiService binding. get collects the Context, Gson, platform
 * identifier and ApiKeyProvider, then AppModule builds the Retrofit-backed service from them.
 */
package app.di;

import android.content.Context;

import app.sdk.core.apikey.ApiKeyProvider;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;
import cloud.priravo.sdk.internal.transport.RetrofitApiServiceImpl;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitApiServiceFactory implements Factory<RetrofitApiServiceImpl> {
  private final AppModule module;
  
  private final Provider<Context> contextProvider;
  
  /**
   * Must supply the unqualified Gson, the one with the Date adapter and lenient mode, rather than
   * the eventSerializer Gson.
   */
  private final Provider<Gson> gsonProvider;
  
  /**
   * Expected to be the androidPlatformIdentifier binding, the qualifier on the module method's
   * parameter.
   */
  private final Provider<PlatformIdentifier> platformIdentifierProvider;
  
  /**
   * Each get on this provider builds a new ApiKeyProvider, because that module binding is
   * unscoped.
   */
  private final Provider<ApiKeyProvider> localStoreProvider;
  
  public RetrofitApiServiceFactory(AppModule paramAppModule, Provider<Context> paramContextProvider, Provider<Gson> paramGsonProvider, Provider<PlatformIdentifier> paramPlatformIdentifierProvider, Provider<ApiKeyProvider> paramLocalStoreProvider) {
    this.module = paramAppModule;
    this.contextProvider = paramContextProvider;
    this.gsonProvider = paramGsonProvider;
    this.platformIdentifierProvider = paramPlatformIdentifierProvider;
    this.localStoreProvider = paramLocalStoreProvider;
  }
  
  public static RetrofitApiServiceFactory create(AppModule paramAppModule, Provider<Context> paramContextProvider, Provider<Gson> paramGsonProvider, Provider<PlatformIdentifier> paramPlatformIdentifierProvider, Provider<ApiKeyProvider> paramLocalStoreProvider) {
    return new RetrofitApiServiceFactory(paramAppModule, paramContextProvider, paramGsonProvider, paramPlatformIdentifierProvider, paramLocalStoreProvider);
  }
  
  public static RetrofitApiServiceImpl provideRetrofitApiService(AppModule paramAppModule, Context paramContext, Gson paramGson, PlatformIdentifier paramPlatformIdentifier, ApiKeyProvider paramApiKeyProvider) {
    // Throws a NullPointerException with this message if the module returns null. The shown module
    // always constructs a service.
    return Preconditions.checkNotNull(paramAppModule.provideRetrofitApiService(paramContext, paramGson, paramPlatformIdentifier, paramApiKeyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public RetrofitApiServiceImpl get() {
    // The module reads the cache directory from the Context, so every call builds a new service
    // over that directory unless an outer scope caches it.
    return provideRetrofitApiService(this.module, this.contextProvider.get(), this.gsonProvider.get(), this.platformIdentifierProvider.get(), this.localStoreProvider.get());
  }
}
