package app.jobs.task;

import app.sdk.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the bootstrapper field of a WifiJob from a provider; the job reads its WiFiLocationManager
 * through that field. injectMembers asks the provider for a value on every call, and the static
 * injectBootstrapper sets the field directly.
 */
public final class WifiJob_MembersInjector implements MembersInjector<WifiJob> {
  private final Provider<AppComponent> bootstrapperProvider;

  public WifiJob_MembersInjector(Provider<AppComponent> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  public static MembersInjector<WifiJob> create(Provider<AppComponent> bootstrapperProvider) {
    return new WifiJob_MembersInjector(bootstrapperProvider);
  }

  @InjectedFieldSignature("cloud.priravo.job.jobs.WifiJob.internalApplicationBootstrapper")
  public static void injectBootstrapper(WifiJob instance, AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  @Override
  public void injectMembers(WifiJob instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
  }
}
