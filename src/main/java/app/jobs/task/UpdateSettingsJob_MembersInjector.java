/*
 * Sets the bootstrapper field of an UpdateSettingsJob to the AppComponent its provider supplies.
 * injectMembers asks the provider for a value on every call, so instances are shared only if the
 * binding makes them shared. The static injectBootstrapper sets the field directly.
 */
package app.jobs.task;

import app.sdk.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateSettingsJob_MembersInjector implements MembersInjector<UpdateSettingsJob> {
  private final Provider<AppComponent> bootstrapperProvider;

  public UpdateSettingsJob_MembersInjector(Provider<AppComponent> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  public static MembersInjector<UpdateSettingsJob> create(
      Provider<AppComponent> bootstrapperProvider) {
    return new UpdateSettingsJob_MembersInjector(bootstrapperProvider);
  }

  @InjectedFieldSignature("cloud.priravo.job.jobs.UpdateSettingsJob.internalApplicationBootstrapper")
  public static void injectBootstrapper(UpdateSettingsJob instance, AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  @Override
  public void injectMembers(UpdateSettingsJob instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
  }
}
