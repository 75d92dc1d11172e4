/*
 * Supplies Android's NotificationManager through AppModule.provideNotificationManager, reading the
 * Context from the provider on every get() and keeping nothing between calls.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NotificationManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new NotificationManagerFactory(module, contextProvider);
  }

  /**
   * Static, so code holding the module and a Context can get the manager without a factory
   * instance. A null from the module raises NullPointerException with the message below.
   */
  public static NotificationManager provideNotificationManager(AppModule module, Context context) {
    return Preconditions.checkNotNull(
            module.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(module, contextProvider.get());
  }
}
