/*
 * Sets the bootstrapper field of an UpdateLayoutJob to the AppComponent its provider supplies.
 * injectMembers asks the provider for a value on every call, so instances are shared only if the
 * binding makes them shared. The static injectBootstrapper sets the field directly.
 */
package app.jobs.task;

import app.sdk.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateLayoutJob_MembersInjector implements MembersInjector<UpdateLayoutJob> {
  private final Provider<AppComponent> bootstrapperProvider;

  public UpdateLayoutJob_MembersInjector(Provider<AppComponent> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  public static MembersInjector<UpdateLayoutJob> create(
      Provider<AppComponent> bootstrapperProvider) {
    return new UpdateLayoutJob_MembersInjector(bootstrapperProvider);
  }

  @InjectedFieldSignature("cloud.priravo.job.jobs.UpdateLayoutJob.internalApplicationBootstrapper")
  public static void injectBootstrapper(UpdateLayoutJob instance, AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  @Override
  public void injectMembers(UpdateLayoutJob instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
  }
}
