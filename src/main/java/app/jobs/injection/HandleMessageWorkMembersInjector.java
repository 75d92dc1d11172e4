/*
 * Dagger members injector that sets two fields on a HandleMessageWork: a JSON serializer and a
 * notification builder. injectMembers asks each provider for a value and passes it to a static
 * setter. The setter writes the value straight into the instance field. create is the factory
 * entry point and simply wraps the two providers.
 */
package app.jobs.injection;

import cloud.priravo.sdk.jobs.HandleMessageWork;

import app.notification.NotificationBuilder;
import app.sdk.JsonSerializer;

import dagger.MembersInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HandleMessageWorkMembersInjector implements MembersInjector<HandleMessageWork> {
  private final Provider<JsonSerializer> proxiCloudJsonParserProvider;

  private final Provider<NotificationBuilder> notificationCreatorProvider;

  public HandleMessageWorkMembersInjector(Provider<JsonSerializer> proxiCloudJsonParserProvider, Provider<NotificationBuilder> notificationCreatorProvider) {
    this.proxiCloudJsonParserProvider = proxiCloudJsonParserProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  public static MembersInjector<HandleMessageWork> create(Provider<JsonSerializer> proxiCloudJsonParserProvider, Provider<NotificationBuilder> notificationCreatorProvider) {
    return new HandleMessageWorkMembersInjector(proxiCloudJsonParserProvider, notificationCreatorProvider);
  }

  @Override
  public void injectMembers(HandleMessageWork instance) {
    // Each injection calls get() on both providers. Whether that yields a shared or a fresh object
    // depends on how each provider is scoped.
    injectProxiCloudJsonParser(instance, proxiCloudJsonParserProvider.get());
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector.
   */
  @InjectedFieldSignature("cloud.priravo.sdk.jobs.HandleMessageWork.proxiCloudJsonParser")
  public static void injectProxiCloudJsonParser(HandleMessageWork instance,
      JsonSerializer proxiCloudJsonParser) {
    instance.jsonParser = proxiCloudJsonParser;
  }

  @InjectedFieldSignature("cloud.priravo.sdk.jobs.HandleMessageWork.notificationCreator")
  public static void injectNotificationCreator(HandleMessageWork instance,
      NotificationBuilder notificationCreator) {
    instance.notificationFactory = notificationCreator;
  }
}
