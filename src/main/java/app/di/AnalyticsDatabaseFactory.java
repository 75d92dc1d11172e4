/*
 * Supplies the AnalyticsDatabase binding as a Dagger Factory. get() fetches a Context from the
 * injected provider and passes it to DatabaseModule.provideAnalyticsDatabase, rejecting a null
 * result. Nothing is cached here; ProxiComponentImpl wraps this factory in DoubleCheck to keep one
 * database.
 */
package app.di;

import android.content.Context;

import cloud.priravo.analytics.database.AnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDatabaseFactory implements Factory<AnalyticsDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AnalyticsDatabaseFactory create(
          DatabaseModule module, Provider<Context> contextProvider) {
    return new AnalyticsDatabaseFactory(module, contextProvider);
  }

  /**
   * Calls the module directly, so a caller of this static method gets no caching. A null from the
   * module becomes a NullPointerException carrying the message below.
   */
  public static AnalyticsDatabase provideAnalyticsDatabase(DatabaseModule module, Context context) {
    return Preconditions.checkNotNull(
            module.provideAnalyticsDatabase(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsDatabase get() {
    return provideAnalyticsDatabase(module, contextProvider.get());
  }
}
