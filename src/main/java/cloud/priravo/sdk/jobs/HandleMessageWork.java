/*
 * Turns a serialized action into a system notification on a background job thread. enqueueAction
 * packs the JSON into an intent extra and queues it under one fixed job id. onHandleWork then
 * initializes the SDK, injects the parser and notification builder, deserializes the action and,
 * for the three message types, builds a pending intent plus notification. showNotification posts
 * it only when notifications are enabled, and reports either a shown or a disabled conversion
 * status for the action's instance.
 */
package cloud.priravo.sdk.jobs;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.action.InAppAction;
import cloud.priravo.sdk.action.UriMessageAction;
import cloud.priravo.sdk.action.VisitWebsiteAction;

import app.sdk.JsonSerializer;
import app.sdk.ProxiCloudSdk;
import app.sdk.core.ConversionStatus;
import app.notification.NotificationBuilder;
import app.sdk.availability.ConnectivityChecker;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;

public class HandleMessageWork extends JobIntentService {

    /**
     * Intent extra key shared by enqueueAction, which writes it, and onHandleWork, which reads it.
     */
    private static final String EXTRA_ACTION_JSON = "ACTION_JSON";

    @Inject
    public JsonSerializer jsonParser;

    @Inject
    public NotificationBuilder notificationFactory;

    public static void enqueueAction(Context applicationContext, String actionJson) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ACTION_JSON, actionJson);
        // The job id is derived from the class name's hash, so every enqueued action shares one
        // id, as JobIntentService requires for all work aimed at the same service.
        JobIntentService.enqueueWork(applicationContext, HandleMessageWork.class, HandleMessageWork.class.getName().hashCode(), intent);
    }

    private void showNotification(Context applicationContext, Notification notification, Action action) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(applicationContext);
        // The notification id comes from the action UUID's hash, so posting the same action again
        // replaces its earlier notification instead of adding another.
        int id = action.getUuid().hashCode();

        if (notificationManagerCompat.areNotificationsEnabled()) {
            notificationManagerCompat.notify(id, notification);
            ProxiCloudSdk.newInstance().reportConversionStatus(action.getInstanceUuid(), ConversionStatus.NOTIFICATION_SHOWN);
        } else {
            ProxiCloudSdk.newInstance().reportConversionStatus(action.getInstanceUuid(), ConversionStatus.NOTIFICATION_DISABLED);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent paramIntent) {

        // Without a connection the work is dropped before any SDK setup takes place.
        if (!ConnectivityChecker.isConnected(getApplicationContext())) {
            return;
        }

        ProxiCloudSdk.init(getApplicationContext());
        // Injection must happen after init and before jsonParser or notificationFactory are used
        // below; both fields are null until then.
        ProxiCloudSdk.getBootstrapper().injectHandleMessageWork(this);

        String actionJson = paramIntent.getStringExtra(EXTRA_ACTION_JSON);
        if (TextUtils.isEmpty(actionJson)) {
            return;
        }

        Action action = jsonParser.fromJson(actionJson, Action.class);
        if (action == null) {
            return;
        }

        Notification notification;
        // Website and in-app messages open their URI through a view intent, URI messages through a
        // launch intent; any other action type produces no notification.
        switch (action.getType()) {
            case MESSAGE_WEBSITE:
                VisitWebsiteAction websiteAction = (VisitWebsiteAction) action;

                PendingIntent webSiteIntent = notificationFactory.createViewIntent(
                        websiteAction.getUri(), websiteAction.getInstanceUuid());
                Notification openWebSite = notificationFactory.buildNotification(webSiteIntent, action,
                        websiteAction.getTitle(), websiteAction.getContent());

                notification = openWebSite;
                break;
            case MESSAGE_URI:
                UriMessageAction uriAction = (UriMessageAction) action;

                PendingIntent intent = notificationFactory.createLaunchIntent(
                        uriAction.getUri(), uriAction.getInstanceUuid());
                Notification uriNotification = notificationFactory.buildNotification(intent, action,
                        uriAction.getTitle(), uriAction.getContent());

                notification = uriNotification;
                break;
            case MESSAGE_IN_APP:
                InAppAction inAppAction = (InAppAction) action;

                PendingIntent inAppIntent = notificationFactory.createViewIntent(
                        inAppAction.getUri(), inAppAction.getInstanceUuid());
                Notification inAppNotification = notificationFactory.buildNotification(inAppIntent, action,
                        inAppAction.getTitle(), inAppAction.getContent());

                notification = inAppNotification;
                break;
            default:
                return;
        }

        // A null notification ends the work without showing anything or reporting a conversion.
        if (notification == null) {
            return;
        }

        showNotification(getApplicationContext(), notification, action);
    }

}
