/*
 * Supplies the Scheduler binding. Each get() reads a Context from the provider, hands it to
 * AppModule.provideScanHelper and turns a null result into a NullPointerException. No instance is
 * kept here; ProxiComponentImpl memoizes it through DoubleCheck, and that one Scheduler reaches
 * ScanWorker and AppComponent.
 */
package app.di;

import android.content.Context;

import app.jobs.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessagingFactory implements Factory<Scheduler> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public MessagingFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static MessagingFactory create(AppModule module, Provider<Context> contextProvider) {
    return new MessagingFactory(module, contextProvider);
  }

  public static Scheduler provideMessaging(AppModule module, Context context) {
    return Preconditions.checkNotNull(
            module.provideScanHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Scheduler get() {
    return provideMessaging(module, contextProvider.get());
  }
}
