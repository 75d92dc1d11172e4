/*
 * Dagger MembersInjector that fills the seven public @Inject fields of ProxiCloudSdkImpl. It holds
 * one Provider per field, supplied through create or the constructor. injectMembers asks each
 * provider for a value once and passes it to the matching static inject method, which assigns the
 * field directly. The static methods can also be called alone to set a single field. Values come
 * from providers at injection time, so whether two instances share a collaborator depends on how
 * each provider is scoped, not on this class.
 */
package app.sdk;

import app.sdk.core.AttributesManager;
import app.sdk.core.AppComponent;
import app.consent.ConsentChecker;
import app.messaging.fcm.FcmManager;
import app.notification.NotificationBuilder;
import app.push.PushHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProxiCloudSdkImpl_MembersInjector
    implements MembersInjector<ProxiCloudSdkImpl> {
  /**
   * Every provider field is final, assigned once in the constructor, and read only inside
   * injectMembers.
   */
  private final Provider<NotificationBuilder> notificationCreatorProvider;

  private final Provider<PushHandler> hcmManagerProvider;

  private final Provider<FcmManager> fcmManagerProvider;

  private final Provider<ConsentChecker> tcfManagerProvider;

  private final Provider<AttributesManager> attributesManagerProvider;

  private final Provider<SdkStateManager> stateManagerProvider;

  private final Provider<AppComponent> bootstrapperProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than wiring fields to the wrong values.
   */
  public ProxiCloudSdkImpl_MembersInjector(
      Provider<NotificationBuilder> notificationCreatorProvider,
      Provider<PushHandler> hcmManagerProvider,
      Provider<FcmManager> fcmManagerProvider,
      Provider<ConsentChecker> tcfManagerProvider,
      Provider<AttributesManager> attributesManagerProvider,
      Provider<SdkStateManager> stateManagerProvider,
      Provider<AppComponent> bootstrapperProvider) {
    this.notificationCreatorProvider = notificationCreatorProvider;
    this.hcmManagerProvider = hcmManagerProvider;
    this.fcmManagerProvider = fcmManagerProvider;
    this.tcfManagerProvider = tcfManagerProvider;
    this.attributesManagerProvider = attributesManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.bootstrapperProvider = bootstrapperProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same argument order.
   */
  public static MembersInjector<ProxiCloudSdkImpl> create(
      Provider<NotificationBuilder> notificationCreatorProvider,
      Provider<PushHandler> hcmManagerProvider,
      Provider<FcmManager> fcmManagerProvider,
      Provider<ConsentChecker> tcfManagerProvider,
      Provider<AttributesManager> attributesManagerProvider,
      Provider<SdkStateManager> stateManagerProvider,
      Provider<AppComponent> bootstrapperProvider) {
    return new ProxiCloudSdkImpl_MembersInjector(
        notificationCreatorProvider,
        hcmManagerProvider,
        fcmManagerProvider,
        tcfManagerProvider,
        attributesManagerProvider,
        stateManagerProvider,
        bootstrapperProvider);
  }

  /**
   * Assignments run in a fixed order, from notificationCreator first to bootstrapperComponent
   * last. If a provider throws, the fields after it are not assigned.
   */
  @Override
  public void injectMembers(ProxiCloudSdkImpl instance) {
    injectNotificationCreator(instance, notificationCreatorProvider.get());
    injectHcmManager(instance, hcmManagerProvider.get());
    injectFcmManager(instance, fcmManagerProvider.get());
    injectTcfManager(instance, tcfManagerProvider.get());
    injectAttributesManager(instance, attributesManagerProvider.get());
    injectStateManager(instance, stateManagerProvider.get());
    injectBootstrapperComponent(instance, bootstrapperProvider.get());
  }

  /**
   * Each static inject method writes straight to a public field of ProxiCloudSdkImpl, so it works
   * only while those fields stay public and non-final.
   */
  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.notificationCreator")
  public static void injectNotificationCreator(
      ProxiCloudSdkImpl instance, NotificationBuilder notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }

  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.hcmManager")
  public static void injectHcmManager(ProxiCloudSdkImpl instance, PushHandler hcmManager) {
    instance.hcmManager = hcmManager;
  }

  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.fcmManager")
  public static void injectFcmManager(ProxiCloudSdkImpl instance, FcmManager fcmManager) {
    instance.fcmManager = fcmManager;
  }

  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.tcfManager")
  public static void injectTcfManager(ProxiCloudSdkImpl instance, ConsentChecker tcfManager) {
    instance.tcfManager = tcfManager;
  }

  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.attributesManager")
  public static void injectAttributesManager(
      ProxiCloudSdkImpl instance, AttributesManager attributesManager) {
    instance.attributesManager = attributesManager;
  }

  /**
   * Must run before any gated method of ProxiCloudSdkImpl is called, because every gated method
   * reads stateManager.
   */
  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.proxiCloudSdkStateManager")
  public static void injectStateManager(ProxiCloudSdkImpl instance, SdkStateManager stateManager) {
    instance.stateManager = stateManager;
  }

  @InjectedFieldSignature("cloud.priravo.ProxiCloudSdkImpl.internalApplicationBootstrapper")
  public static void injectBootstrapperComponent(
      ProxiCloudSdkImpl instance, AppComponent bootstrapperComponent) {
    instance.bootstrapperComponent = bootstrapperComponent;
  }
}
