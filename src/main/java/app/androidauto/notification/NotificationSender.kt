/*
 * Posts or cancels the single car notification under the shared id; a new post replaces whatever
 * is showing.
 */
package app.androidauto.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationSender(val context: Context) {

    fun cancelNotification(){
        NotificationManagerCompat.from(context).cancel(NotificationIds.notificationId)
    }

    fun showNotification(notification: Notification) {
        NotificationManagerCompat.from(context).notify(NotificationIds.notificationId, notification)
    }
}
