/*
 * Pairs a received FCM message with its optional type and text.
 */
package app.push.message

import com.google.firebase.messaging.RemoteMessage

data class FcmPushMessageEvent(
        val remoteMessage: RemoteMessage,
        val type: Long?,
        val message: String?
)
