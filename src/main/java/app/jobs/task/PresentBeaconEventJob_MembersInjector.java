/*
 * Fills both injected fields of a PresentBeaconEventJob from providers held since construction.
 * injectMembers asks each provider once per call, setting the bootstrapper first and then the
 * Gson. Each static inject method sets one field on its own, for callers that already hold the
 * value.
 */
package app.jobs.task;

import app.sdk.core.AppComponent;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class PresentBeaconEventJob_MembersInjector implements MembersInjector<PresentBeaconEventJob> {
  private final Provider<AppComponent> bootstrapperProvider;

  private final Provider<Gson> gsonProvider;

  public PresentBeaconEventJob_MembersInjector(Provider<AppComponent> bootstrapperProvider,
      Provider<Gson> gsonProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PresentBeaconEventJob> create(
      Provider<AppComponent> bootstrapperProvider, Provider<Gson> gsonProvider) {
    return new PresentBeaconEventJob_MembersInjector(bootstrapperProvider, gsonProvider);
  }

  @Named("eventSerializer")
  @InjectedFieldSignature("cloud.priravo.job.jobs.PresentBeaconEventJob.gson")
  public static void injectGson(PresentBeaconEventJob instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("cloud.priravo.job.jobs.PresentBeaconEventJob.internalApplicationBootstrapper")
  public static void injectBootstrapper(PresentBeaconEventJob instance,
      AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  /**
   * Providers are read again on every call, so whether two jobs share a Gson or component depends
   * on how those are bound.
   */
  @Override
  public void injectMembers(PresentBeaconEventJob instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
    injectGson(instance, gsonProvider.get());
  }
}
