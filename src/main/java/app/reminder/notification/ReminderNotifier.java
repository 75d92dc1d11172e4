/*
 * Posts and removes one reminder notification built from a NotificationDataInterface, always under
 * the same fixed id. show builds the notification from the data's title, text and optional content
 * intent and posts it, which replaces any notification still showing under that id. dismiss
 * cancels that id and drops the cached Notification.
 */
package app.reminder.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.utils.broadcast.NotificationDataInterface;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class ReminderNotifier {

	private static Notification currentNotification;
	private static int          notificationId = 156263;

	private static void cancel(int id) {
		Context ctx = App.getContext();
		NotificationManager nMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		nMgr.cancel(id);
	}


	public static void show(NotificationDataInterface notificationData) {

			// Only data marked ongoing is shown, yet the posted notification itself is built as
			// not ongoing and cancels when tapped.
			if (!notificationData.isOngoing()) {
				return;
			}
			Context context = App.getContext();

			final String ns = Context.NOTIFICATION_SERVICE;
			String contentTitle = context.getResources().getString(R.string.app_name);
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.status_bar_icon, 0)
					.setContentTitle(notificationData.getContentTitle())
					.setContentText(notificationData.getContentText());

			// BigTextStyle repeats the content text so that long text is shown in full when the
			// notification is expanded.
			builder.setOngoing(false)
					.setAutoCancel(true)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationData.getContentText()));

			if (notificationData.getContentIntent() != null) {
				builder.setContentIntent(notificationData.getContentIntent());
			}
			builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
			currentNotification = builder.build();

			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
			mNotificationManager.notify(notificationId, currentNotification);
	}

	public static void dismiss() {
		cancel(notificationId);
		currentNotification = null;
	}
}
