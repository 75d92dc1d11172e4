/*
 * Handles the two actions attached to push notifications. For USELESS_ACTION it starts
 * UnsubscribeNotificationService with the push id and cancels the notification itself. For
 * CLICKED_ACTION it logs an analytics event with the message id and then launches the activity
 * intent carried inside the broadcast. Any other action is ignored.
 */
package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.UnsubscribeNotificationService;

public class ClickNotificationReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_ID = "pl.lorletix.pelnodex.mobi.android.NOTIFICATION_ID";
    public static final String PUSH_ID = "PUSH_ID";
    public static final String CLICKED_ACTION = "pl.lorletix.pelnodex.mobi.android.NOTIFICATION_CLICKED_ACTION";
    public static final String USELESS_ACTION = "pl.lorletix.pelnodex.mobi.android.NOTIFICATION_USELESS_ACTION";
    public static final String INTENT_EXTRA = "INTENT_EXTRA";
    public static final String MESSAGE_ID_EXTRA = "MESSAGE_ID_EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(USELESS_ACTION)) {
            // Intent to UnsubscribeNotificationService
            Intent i = new Intent(context, UnsubscribeNotificationService.class);
            // The push id is read as an int from the extras and passed on under the service's own
            // key.
            i.putExtra("unsubscribe_notification_service:push_id", intent.getExtras().getInt(PUSH_ID));
            context.startService(i);

            // Cancel notification
            final int notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);

        } else if (action.equals(CLICKED_ACTION)) {

            // Defaults to an empty string so the analytics event still gets a push_id parameter
            // when no message id was supplied.
            String messageId = "";
            if (intent.hasExtra(MESSAGE_ID_EXTRA)) {
                messageId = intent.getStringExtra(MESSAGE_ID_EXTRA);
            }
            AnalyticsEvent.create(1502).stringParam("push_id", messageId).send();
            Logger.d("PushMessageclick at push onReceive: " + messageId);

            Intent i = intent.getParcelableExtra(INTENT_EXTRA);
            // The activity is started from a receiver context rather than an activity, which
            // requires FLAG_ACTIVITY_NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
