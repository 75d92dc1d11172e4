/*
 * Sets the bootstrapper field of an OnBootCompletedReceiver to the AppComponent its provider
 * supplies. injectMembers asks the provider for a value on every call. The static
 * injectBootstrapper sets the field directly, for callers that already hold a component.
 */
package app.jobs.boot;

import app.sdk.core.AppComponent;

import cloud.priravo.job.v14.OnBootCompletedReceiver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OnBootCompletedReceiver_MembersInjector implements MembersInjector<OnBootCompletedReceiver> {
  private final Provider<AppComponent> bootstrapperProvider;

  public OnBootCompletedReceiver_MembersInjector(Provider<AppComponent> bootstrapperProvider) {
    this.bootstrapperProvider = bootstrapperProvider;
  }

  public static MembersInjector<OnBootCompletedReceiver> create(
      Provider<AppComponent> bootstrapperProvider) {
    return new OnBootCompletedReceiver_MembersInjector(bootstrapperProvider);
  }

  @InjectedFieldSignature("cloud.priravo.job.v14.OnBootCompletedReceiver.internalApplicationBootstrapper")
  public static void injectBootstrapper(OnBootCompletedReceiver instance,
      AppComponent bootstrapper) {
    instance.bootstrapper = bootstrapper;
  }

  @Override
  public void injectMembers(OnBootCompletedReceiver instance) {
    injectBootstrapper(instance, bootstrapperProvider.get());
  }
}
