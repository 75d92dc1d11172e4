/*
 * Sets the bootstrapper field of an UploadHistoryJob to the AppComponent its provider supplies.
 * injectMembers asks the provider for a value on every call, so instances are shared only if the
 * binding makes them shared. The static injectBootstrapper sets the field directly.
 */
package app.jobs.task;

import app.sdk.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UploadHistoryJob_MembersInjector implements MembersInjector<UploadHistoryJob> {
  private final Provider<AppComponent> bootstrapperProvider;

  public UploadHistoryJob_MembersInjector(Provider<AppComponent> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  public static MembersInjector<UploadHistoryJob> create(
      Provider<AppComponent> bootstrapperProvider) {
    return new UploadHistoryJob_MembersInjector(bootstrapperProvider);
  }

  @InjectedFieldSignature("cloud.priravo.job.jobs.UploadHistoryJob.internalApplicationBootstrapper")
  public static void injectBootstrapper(UploadHistoryJob instance, AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  @Override
  public void injectMembers(UploadHistoryJob instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
  }
}
