/*
 * Fills the public fcmManager field of a SdkMessagingService. injectMembers asks the provider for
 * a manager on every call and assigns it through the static injectFcmManager, which callers can
 * also use with a manager they already hold.
 */
package app.messaging.fcm;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SdkMessagingServiceMembersInjector implements MembersInjector<SdkMessagingService> {
  private final Provider<FcmManager> fcmManagerProvider;

  public SdkMessagingServiceMembersInjector(Provider<FcmManager> fcmManagerProvider) {
    this.fcmManagerProvider = fcmManagerProvider;
  }

  public static MembersInjector<SdkMessagingService> create(Provider<FcmManager> fcmManagerProvider) {
    return new SdkMessagingServiceMembersInjector(fcmManagerProvider);
  }

  @Override
  public void injectMembers(SdkMessagingService instance) {
    injectFcmManager(instance, fcmManagerProvider.get());
  }

  @InjectedFieldSignature("cloud.priravo.sdk.firebase.ProxiCloudFcmService.fcmManager")
  public static void injectFcmManager(SdkMessagingService instance, FcmManager fcmManager) {
    instance.fcmManager = fcmManager;
  }
}
