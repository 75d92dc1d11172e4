/*
 * Posts notifications for typed push bodies. A GlobalScope coroutine picks a creator by type, lets
 * it build the notification, and posts the result under the returned id.
 */
package app.push.message

import android.app.NotificationManager
import android.content.Context
import app.push.creator.PushCreatorBase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushMessageManager(private val context: Context) {

    private fun fetchNotificationManager() = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun onNewMessage(type: Long, body: String, messageId: String?) {
        GlobalScope.launch {
            // Only types 2, 3 and 4 map to a creator; any other value posts nothing.
            val creator = PushCreatorBase.create(type.toInt()) ?: return@launch
            val (notificationId, notification) = creator.createNotification(body, messageId, context)
            // A null notification means the creator gave up, for example because its big image
            // failed to load, so nothing is shown.
            notification ?: return@launch
            fetchNotificationManager().notify(notificationId, notification)
        }
    }
}
