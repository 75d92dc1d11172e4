/*
 * Receives a broadcast carrying notification data under
 * NotificationDataInterface.EXTRA_NOTIFICATION_DATA and passes it to ReminderNotifier for display.
 */
package pl.lorletix.pelnodex.mobi.android.common.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.log2.AppLogger;
import app.reminder.notification.ReminderNotifier;

public class NotificationExtraBroadcast extends BroadcastReceiver {


    /**
     * The action string is the class's canonical name.
     */
    public static final String ACTION = NotificationExtraBroadcast.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.logDebug("gamificationReceiver GamificationBroadcast");
        Parcelable notificationData = intent.getParcelableExtra(NotificationDataInterface.EXTRA_NOTIFICATION_DATA);
        // A missing extra, or a Parcelable that does not implement NotificationDataInterface, is
        // ignored and nothing is shown.
        if (notificationData != null && notificationData instanceof NotificationDataInterface) {
            ReminderNotifier.show((NotificationDataInterface) notificationData);
        }
    }
}
