/*
 * Sets the public hcmManager field of a PushService. injectMembers takes a fresh handler from the
 * provider on every call. The static injectHcmManager does the same assignment with a handler the
 * caller supplies.
 */
package app.push;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PushServiceMembersInjector implements MembersInjector<PushService> {
  private final Provider<PushHandler> hcmManagerProvider;

  public PushServiceMembersInjector(Provider<PushHandler> hcmManagerProvider) {
    this.hcmManagerProvider = hcmManagerProvider;
  }

  public static MembersInjector<PushService> create(Provider<PushHandler> hcmManagerProvider) {
    return new PushServiceMembersInjector(hcmManagerProvider);
  }

  @Override
  public void injectMembers(PushService instance) {
    injectHcmManager(instance, hcmManagerProvider.get());
  }

  @InjectedFieldSignature("cloud.priravo.sdk.hcm.ProxiCloudHcmService.hcmManager")
  public static void injectHcmManager(PushService instance, PushHandler hcmManager) {
    // This direct assignment requires the field to stay public and non-final.
    instance.hcmManager = hcmManager;
  }
}
