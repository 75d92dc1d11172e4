/*
 * Turns a JSON push body into a notification. createNotification parses the body into a
 * PushMessage and picks the silent or normal channel from the quiet hours and priority. It adds
 * text, icons, a style and action buttons, then wires click, action and delete intents that carry
 * the message id, category and notification id to broadcast receivers or a view URI. Image loads
 * block the calling thread. It returns the id and the notification, or a null notification when
 * the big image fails to load.
 */
package app.push.creator

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.addcar.AnalyticsEvent
import x.c.e.b.summary.NotificationChannelType
import app.device.AppEnvironment
import app.image2.ImageLoader
import app.radio.model2.Priority
import app.radio.model2.PushMessage
import app.radio.model2.RadioItem
import com.google.gson.Gson
import java.util.Calendar
import java.util.concurrent.ExecutionException
import pl.lorletix.libraries.push.R
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.ClickNotificationReceiver
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.DeleteNotificationReceiver

@Deprecated("new push creator")
class PushNotificationCreator : PushCreatorBase() {

    /**
     * Fetches the image synchronously, because submit().get() waits for the load to finish. A null
     * or blank URL gives null without any request. An interrupted or failed load is logged and
     * gives null, and other exceptions propagate.
     */
    private fun loadBitmap(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        return try {
            ImageLoader.with(AppEnvironment.context).asBitmap()
                    .load(url)
                    .submit()
                    .get()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Builds the PendingIntent for one action button. Type 1 broadcasts to
     * ClickNotificationReceiver with the category and notification id. Any other type opens a view
     * URI that joins appView, message id, extra and name, each behind the same scheme prefix, and
     * a null part appears as the text null. The request code comes from the clock.
     */
    private fun createActionIntent(message: PushMessage, action: RadioItem, messageId: String?, notificationId: Int): PendingIntent {
        return if (action.type == 1) {
            Intent(AppEnvironment.context, ClickNotificationReceiver::class.java).apply {
                this.action = "pl.lorletix.pelnodex.mobi.android.NOTIFICATION_USELESS_ACTION"
                putExtra("PUSH_ID", message.categoryId)
                putExtra("pl.lorletix.pelnodex.mobi.android.NOTIFICATION_ID", notificationId)
            }.run {
                PendingIntent.getBroadcast(
                        AppEnvironment.context, System.currentTimeMillis().toInt(),
                        this,
                        PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("pelnodex.notification:" + action.appView
                        + "pelnodex.notification:" + messageId
                        + "pelnodex.notification:" + action.extra
                        + "pelnodex.notification:" + action.name)
                putExtra("NOTIFICATION_ID", notificationId)
            }.run {
                PendingIntent.getActivity(
                        AppEnvironment.context, System.currentTimeMillis().toInt(),
                        this,
                        PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }

    /**
     * Its URI joins appView, message id and extra in the same way as the action URIs.
     * FLAG_ACTIVITY_NEW_TASK lets it be started from a non-Activity context.
     */
    private fun createViewIntent(message: PushMessage, messageId: String?): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.parse(
                    "pelnodex.notification:" + message.appView
                            + "pelnodex.notification:" + messageId
                            + "pelnodex.notification:" + message.extra
            )
        }
    }

    /**
     * The view intent travels as an extra inside the click broadcast, so the receiver gets the
     * message id, the category and the intent to open in one delivery.
     */
    private fun createClickIntent(message: PushMessage, messageId: String?): Intent {
        return Intent(AppEnvironment.context, ClickNotificationReceiver::class.java).apply {
            action = "pl.lorletix.pelnodex.mobi.android.NOTIFICATION_CLICKED_ACTION"
            putExtra("MESSAGE_ID_EXTRA", messageId)
            putExtra("CATEGORY_ID", message.categoryId)
            putExtra("INTENT_EXTRA", createViewIntent(message, messageId))
        }
    }

    override fun createNotification(messageBody: String, messageId: String?, context: Context): Pair<Int, Notification?> {
        // Keeps the low 32 bits of the millisecond clock, so the id may be negative. It also
        // serves as the content request code and goes into the action and delete intents.
        val notificationId = System.currentTimeMillis().toInt()
        val pushMessage = Gson().fromJson(messageBody, PushMessage::class.java)

        val silentStart = pushMessage.silentHourFrom
        val silentEnd = pushMessage.silentHourTo
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // Quiet hours apply only when both bounds are set and the priority is not HIGHEST. For
        // example, 22 to 6 covers hours 22, 23 and 0 to 5, while 1 to 5 covers 1 through 5
        // inclusive.
        val isInSilent = pushMessage.priority != Priority.HIGHEST && silentStart != null && silentEnd != null && run {
            // A silent period ending before it starts wraps past midnight
            val hours: Iterable<Int> = if (silentEnd < silentStart) {
                (silentStart until 24).asIterable() + (0 until silentEnd).asIterable()
            } else {
                (silentStart..silentEnd).asIterable()
            }
            hours.contains(currentHour)
        }
        val channelId = if (isInSilent) {
            NotificationChannelType.SILENT_NOTIFICATION_CHANNEL.channelId
        } else {
            NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.channelId
        }
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(R.drawable.pelnodex)
                .setContentTitle(pushMessage.title)
                .setContentText(pushMessage.text)
                .setOngoing(false)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
        pushMessage.priority?.let {
            builder.setPriority(it.androidPriority)
        }

        loadBitmap(pushMessage.iconUrl)
                ?.let {
                    builder.setLargeIcon(it)
                }

        // Without an image URL, the expanded view shows longerText, or text when longerText is
        // null. With an image URL, the image must load; otherwise the method returns id 0 and a
        // null notification, and nothing below runs.
        val captionStyle = if (pushMessage.imageUrl.isNullOrEmpty()) {
            val text = pushMessage.longerText ?: pushMessage.text
            NotificationCompat.BigTextStyle()
                    .bigText(text)
        } else {
            loadBitmap(pushMessage.imageUrl)
                    ?.let {
                        NotificationCompat.BigPictureStyle()
                                .bigPicture(it)
                    } ?: return Pair(0, null)
        }
        builder.setStyle(captionStyle)

        pushMessage.actions?.forEach { action ->
            builder.addAction(
                    0,
                    action.name,
                    createActionIntent(pushMessage, action, messageId, notificationId)
            )
        }

        val clickIntent = createClickIntent(pushMessage, messageId)
        // Using the notification id as request code gives each notification its own click
        // PendingIntent.
        val clickPendingIntent = PendingIntent.getBroadcast(AppEnvironment.context, notificationId, clickIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(clickPendingIntent)

        val deleteClickIntent = DeleteNotificationReceiver.createPendingIntent(
                AppEnvironment.context, messageId, notificationId, pushMessage.categoryId
        )
        builder.setDeleteIntent(deleteClickIntent)

        // Sent only for fully built notifications, since the early return above skips it.
        AnalyticsEvent.newBuilder(1501)
                .putString("push_id", messageId)
                .putNumber("category_id", pushMessage.categoryId)
                .send()
        return Pair(notificationId, builder.build())
    }
}
