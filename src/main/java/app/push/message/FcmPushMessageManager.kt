/*
 * Posts notifications for incoming FCM messages. onNewMessage returns at once, and a GlobalScope
 * coroutine has PushNotificationBuilder turn the id, remote notification and payment into an id
 * and notification. It then posts the result through the system NotificationManager.
 */
package app.push.message

import android.app.NotificationManager
import android.content.Context
import push.notification.PushNotificationBuilder
import push.notification.RemoteNotification
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FcmPushMessageManager(private val context: Context) {

    private fun fetchNotificationManager() = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun onNewMessage(id: String?, remoteNotificationAdapter: RemoteNotification, payment: String?) {
        GlobalScope.launch {
            val (generatedId, fetchNotification) = PushNotificationBuilder(context).buildNotification(
                    id,
                    remoteNotificationAdapter,
                    payment
            )
            // Posting under an id that is already showing replaces that notification.
            fetchNotificationManager().notify(generatedId, fetchNotification)
        }
    }
}
