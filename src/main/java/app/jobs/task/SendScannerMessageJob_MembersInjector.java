/*
 * Sets the bootstrapper field of a SendScannerMessageJob from a provider; the job needs it to
 * reach the scheduler it cancels through. injectMembers asks the provider for a value on every
 * call, and the static injectBootstrapper sets the field directly.
 */
package app.jobs.task;

import app.sdk.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SendScannerMessageJob_MembersInjector implements MembersInjector<SendScannerMessageJob> {
  private final Provider<AppComponent> bootstrapperProvider;

  public SendScannerMessageJob_MembersInjector(Provider<AppComponent> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  public static MembersInjector<SendScannerMessageJob> create(
      Provider<AppComponent> bootstrapperProvider) {
    return new SendScannerMessageJob_MembersInjector(bootstrapperProvider);
  }

  @InjectedFieldSignature("cloud.priravo.job.jobs.SendScannerMessageJob.internalApplicationBootstrapper")
  public static void injectBootstrapper(SendScannerMessageJob instance, AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  @Override
  public void injectMembers(SendScannerMessageJob instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
  }
}
