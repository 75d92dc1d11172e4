package cloud.priravo.sdk.notification;

import android.content.Context;
import android.content.Intent;

import app.notification.NotificationBuilder;
import app.sdk.ProxiCloudSdk;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;

import javax.inject.Inject;

/**
 * Receives campaign actions ("ACTION_JSON") and queues them to be shown as notifications. It is
 * enabled only while the user allows the SDK's notifications (NotificationBuilder.setEnabled).
 */
public class ActionReceiver extends ProxiCloudBroadcastReceiver {

    @Inject
    public NotificationBuilder notificationCreator;

    public static void setEnabled(Context context, boolean enabled) {
        setComponentEnabled(enabled, context, ActionReceiver.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ProxiCloudSdk.init(context.getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectActionReceiver(this);
        String actionJson = intent.getStringExtra("ACTION_JSON");
        if (actionJson != null && notificationCreator.isEnabled()) {
            HandleMessageWork.enqueueAction(context.getApplicationContext(), actionJson);
        }
    }
}
