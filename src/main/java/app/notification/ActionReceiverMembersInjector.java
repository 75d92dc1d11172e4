/*
 * Sets the notificationCreator field of an ActionReceiver that already exists. injectMembers takes
 * a builder from the provider on each call and passes it to the static setter, which callers can
 * also use directly with a builder they already have.
 */
package app.notification;

import cloud.priravo.sdk.notification.ActionReceiver;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ActionReceiverMembersInjector implements MembersInjector<ActionReceiver> {
    private final Provider<NotificationBuilder> notificationCreatorProvider;

    public ActionReceiverMembersInjector(Provider<NotificationBuilder> notificationCreatorProvider) {
        this.notificationCreatorProvider = notificationCreatorProvider;
    }

    @Override
    public void injectMembers(ActionReceiver instance) {
        injectNotificationCreator(instance, notificationCreatorProvider.get());
    }

    public static MembersInjector<ActionReceiver> create(Provider<NotificationBuilder> notificationCreatorProvider) {
        return new ActionReceiverMembersInjector(notificationCreatorProvider);
    }

    /**
     * The annotation names the field being injected. The field is written directly from another
     * package, so it must stay public.
     */
    @InjectedFieldSignature("cloud.priravo.sdk.notification.ActionReceiver.notificationCreator")
    public static void injectNotificationCreator(ActionReceiver instance, NotificationBuilder notificationCreator) {
        instance.notificationCreator = notificationCreator;
    }
}
