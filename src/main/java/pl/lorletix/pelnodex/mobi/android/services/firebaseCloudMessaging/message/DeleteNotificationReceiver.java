/*
 * Receives the broadcast fired when a push notification is dismissed, and builds the PendingIntent
 * that fires it. The message id travels as the "push_id" string extra, which onReceive reports to
 * analytics and the log.
 */
package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class DeleteNotificationReceiver extends BroadcastReceiver {

    public static final String DISMISS_ACTION = "pl.lorletix.pelnodex.mobi.android.DISMISS_NOTIFACTION_ACTION";

    /**
     * The broadcast sent when the user dismisses the push notification; onReceive reads its push id.
     */
    public static PendingIntent createPendingIntent(Context context, String messageId, int notificationId, int categoryId) {
        // The category id is put into the intent, but onReceive reads only push_id.
        Intent intent = new Intent(context, DeleteNotificationReceiver.class)
                .setAction(DISMISS_ACTION)
                .putExtra("push_id", messageId)
                .putExtra("category_id", categoryId);
        // The notification id is the request code, so each notification gets its own PendingIntent
        // instead of reusing another's extras. FLAG_IMMUTABLE stops the extras from being changed
        // later.
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Send analytics info about dismiss push
        AnalyticsEvent.create(1503).stringParam("push_id", intent.getStringExtra("push_id")).send();
        Logger.d("PushMessagedelete onReceive: " + intent.getStringExtra("push_id"));
    }
}
