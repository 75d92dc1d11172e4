/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is stored in app preferences, and
 * each incoming message is routed by its data payload. Messages whose notificationType parses to a
 * number below 5 go as raw text to PushMessageManager. All others need a notification payload,
 * which is copied into a RemoteNotification, handed to FcmPushMessageManager, logged to analytics
 * and posted on the EventBus. Both managers are built lazily on first use because
 * applicationContext is not available while the service object is being constructed.
 */
package pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging

import android.util.Log

import app.addcar.AnalyticsEvent
import app.events2.EventBus
import app.log2.AppLogger
import app.log2.CrashReporter
import app.push.message.FcmPushMessageEvent
import app.push.message.FcmPushMessageManager
import app.push.message.PushMessageManager
import push.notification.RemoteNotification
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException

class PelnodexFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Created on first access, so a message that only ever takes one branch never builds the other
     * manager.
     */
    private val communicatorLazy = lazy {
        PushMessageManager(applicationContext)
    }
    private val configLazy = lazy {
        FcmPushMessageManager(applicationContext)
    }
    private val config: FcmPushMessageManager get() = configLazy.value
    private val communicator: PushMessageManager get() = communicatorLazy.value

    /**
     * Builds a RemoteNotification with the notification's title and body, then copies further
     * notification fields and the message priority into it.
     */
    private fun RemoteMessage.mapNotification(notification: RemoteMessage.Notification) =
        RemoteNotification(
            notification.title,
            notification.body
        ).apply {
            imageUrl = notification.icon
            bigPictureUrl = notification.imageUrl?.toString()
            ticker = notification.sound
            category = notification.tag
            sortKey = notification.color
            tickerText = notification.clickAction
            channelId = notification.channelId
            groupKey = notification.link?.toString()
            subText = notification.ticker
            color = priority
            number = notification.visibility
            smallIconRes = notification.notificationPriority
            timestamp = notification.eventTime
            ongoing = notification.sticky
            autoCancel = notification.localOnly
            showWhen = notification.defaultVibrateSettings
            localOnly = notification.defaultSound
            sticky = notification.defaultLightSettings
        }

    private object Condig {
        const val PUSH_MESSAGE_KEY = "pushMessage"
        const val NOTIFICATION_TYPE_KEY = "notificationType"
    }

    private fun logPushEvent(messageId: String?) {
        AnalyticsEvent.newBuilder(1501)
            .addString("push_id", messageId)
            .send()
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        try {
            AppLogger.logInfo("NaviFirebaseMessagingonTokenRefresh")
            Log.e("onTokenRefresh", "token refreshed")
            AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.FCM_TOKEN, token)
        } catch (e: IOException) {
            CrashReporter.logException(e)
            AppLogger.logException(e)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Worked cases: notificationType "3" with pushMessage text goes to the communicator, and
        // "3" without text is dropped. "-1" also counts as below 5. "7", a non-number or a missing
        // key gives a large or null pushType and takes the else branch.
        val type = remoteMessage.data[Condig.NOTIFICATION_TYPE_KEY]
        val pushType = type?.toLongOrNull()
        val text = remoteMessage.data[Condig.PUSH_MESSAGE_KEY]
        if (pushType != null && pushType < 5L) {
            text?.let {
                communicator.onNewMessage(pushType, it, remoteMessage.messageId)
            }
        } else {
            // A data-only message that is not routed to the communicator is dropped here, before
            // analytics or the event bus.
            val notification = remoteMessage.notification ?: return
            val remoteNotification =
                remoteMessage.mapNotification(notification)
            config.onNewMessage(text, remoteNotification, remoteMessage.messageId)
            logPushEvent(remoteMessage.messageId)
            // The event still carries the raw pushType, which may be null, together with the text.
            EventBus.postEvent(
                FcmPushMessageEvent(remoteMessage, pushType, text),
                false
            )
        }
    }

    companion object {
        private const val TAG = "NaviFirebaseMessaging"
    }
}
