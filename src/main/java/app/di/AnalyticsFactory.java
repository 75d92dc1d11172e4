/*
 * Builds an ActionHistoryPublisher by taking a transport, clock, handler manager, shared
 * preferences, Gson, analytics database and Context from their providers and passing them to
 * AppModule.provideBeaconActionHistoryPublisher. The constructor and create only store the module
 * and the providers, so no dependency is resolved until get is called. Each call to get resolves
 * all seven providers again and asks the module for a new result. If the module returns null, a
 * NullPointerException is thrown instead of a value being returned.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import cloud.priravo.analytics.database.AnalyticsDatabase;
import cloud.priravo.sdk.internal.interfaces.Clock;
import cloud.priravo.sdk.internal.interfaces.HandlerManager;
import cloud.priravo.sdk.internal.transport.interfaces.Transport;

import com.google.gson.Gson;

import app.sdk.history.ActionHistoryPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class AnalyticsFactory implements Factory<ActionHistoryPublisher> {
  /**
   * The module's provideBeaconActionHistoryPublisher method does the actual construction. The
   * reference is stored, not copied, so any state in the module is shared with every other factory
   * given the same instance.
   */
  private final AppModule module;

  private final Provider<Transport> transportProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<HandlerManager> handlerManagerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsDatabase> databaseProvider;

  private final Provider<Context> contextProvider;


  /**
   * Only stores the references. Nothing is null-checked here, so a null provider shows up later as
   * a NullPointerException inside get.
   */
  public AnalyticsFactory(
      AppModule module,
      Provider<Transport> transportProvider,
      Provider<Clock> clockProvider,
      Provider<HandlerManager> handlerManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.clockProvider = clockProvider;
    this.handlerManagerProvider = handlerManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionHistoryPublisher get() {
    // Providers are resolved left to right in the order of the module method's parameters, so a
    // provider whose get has side effects runs before the ones after it. Whether each call yields
    // a new or a shared object depends on how that provider is bound.
    return provideAnalytics(module, transportProvider.get(), clockProvider.get(), handlerManagerProvider.get(), preferencesProvider.get(), gsonProvider.get(), databaseProvider.get(), contextProvider.get());
  }

  public static AnalyticsFactory create(
      AppModule module,
      Provider<Transport> transportProvider,
      Provider<Clock> clockProvider,
      Provider<HandlerManager> handlerManagerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsDatabase> databaseProvider,
      Provider<Context> contextProvider) {
    return new AnalyticsFactory(module, transportProvider, clockProvider, handlerManagerProvider, preferencesProvider, gsonProvider, databaseProvider, contextProvider);
  }

  /**
   * Static, so callers that already hold the resolved dependencies can build the publisher without
   * a factory instance or providers.
   */
  public static ActionHistoryPublisher provideAnalytics(
      AppModule instance,
      Transport transport,
      Clock clock,
      HandlerManager handlerManager,
      SharedPreferences preferences,
      Gson gson,
      AnalyticsDatabase database,
      Context context) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when the
    // module returns null, so get never hands out null.
    return Preconditions.checkNotNull(
        instance.provideBeaconActionHistoryPublisher(transport, clock, handlerManager, preferences, gson, database, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
