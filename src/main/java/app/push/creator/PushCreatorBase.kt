/*
 * Declares how a push message body becomes a notification id and notification, plus a factory that
 * picks a creator by numeric type.
 */
package app.push.creator

import android.app.Notification
import android.content.Context

abstract class PushCreatorBase {
    abstract fun createNotification(messageBody: String, messageId: String?, context: Context): Pair<Int, Notification?>

    companion object {
        const val DEFAULT_TYPE = 1

        // Any type other than 2, 3 or 4 gives null.
        fun create(type: Int) = when (type) {
            2 -> EmptyPushCreator()
            3 -> PushNotificationCreator()
            4 -> ActivityPushCreator()
            else -> null
        }
    }
}
