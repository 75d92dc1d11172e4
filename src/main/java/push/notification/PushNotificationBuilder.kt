/*
 * Turns a RemoteNotification into a posted-ready Notification paired with its id. It picks the
 * channel, loads the large icon and big picture by blocking on the image loader, and chooses a
 * picture or big-text style. It then attaches a broadcast click intent, which wraps a view intent,
 * and a delete intent. The calling thread waits while images download.
 */
package push.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.device.AppEnvironment
import app.image2.ImageLoader
import x.c.e.b.summary.NotificationChannelType
import pl.lorletix.libraries.push.R
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.ClickNotificationReceiver
import pl.lorletix.pelnodex.mobi.android.services.firebaseCloudMessaging.message.DeleteNotificationReceiver
import java.util.concurrent.ExecutionException

class PushNotificationBuilder(private val context: Context) {

    // Blocks until the image is downloaded; null for a blank url or a failed load.
    private fun loadBitmap(url: String?): Bitmap? {
        // Null, empty or whitespace-only urls skip the loader entirely.
        if (url.isNullOrBlank()) {
            return null
        }
        // submit().get() waits for the download. Only interruption and execution failures are
        // caught and turned into null; any other exception propagates.
        return try {
            ImageLoader.with(AppEnvironment.context)
                .asBitmap()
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

    private fun createViewIntent(messageBody: String?, messageId: String?): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // Restricting the intent to this package means only this app's activities can resolve it.
        intent.setPackage(context.packageName)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The body is appended to a fixed scheme. A null body becomes the literal text "null"
        // through the string template.
        intent.data = Uri.parse("pelnodex.fcm.notification:$messageBody")
        return intent
    }

    private fun createClickIntent(messageBody: String?, messageId: String?): Intent {
        // An explicit receiver component is used, and the view intent travels inside it as an
        // extra.
        val intent = Intent(AppEnvironment.context, ClickNotificationReceiver::class.java)
        intent.action = "pl.lorletix.pelnodex.mobi.android.NOTIFICATION_CLICKED_ACTION"
        intent.putExtra("MESSAGE_ID_EXTRA", messageId)
        intent.putExtra("INTENT_EXTRA", createViewIntent(messageBody, messageId))
        return intent
    }


    fun buildNotification(messageBody: String?, remoteNotification: RemoteNotification, messageId: String?): Pair<Int, Notification> {
        // Truncating the millisecond clock keeps only its low 32 bits, so the id can be negative.
        // It also serves as the request code of both pending intents.
        val id = System.currentTimeMillis().toInt()
        // A payload without a channel goes to the default push channel.
        val channelId = remoteNotification.channelId ?: NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.channelId
        val localOnly = remoteNotification.localOnly == true
        val showWhen = remoteNotification.showWhen == true
        val useSticky = remoteNotification.sticky == true

        // Auto-cancel removes the notification when it is tapped, and DEFAULT_ALL turns on the
        // default sound, vibration and lights.
        val concreteBuilder = NotificationCompat.Builder(context, channelId)
        val builder = concreteBuilder
            .setSmallIcon(R.drawable.pelnodex)
            .setContentTitle(remoteNotification.title)
            .setContentText(remoteNotification.body)
        .setOngoing(false)
        .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)


        remoteNotification.color?.let {
            builder.setPriority(it)
        }


        // Without a usable image the big picture is used as the large icon.
        val shouldAddImage = loadBitmap(remoteNotification.imageUrl)?.let {
            builder.setLargeIcon(it)
        } ?: run {

            loadBitmap(remoteNotification.bigPictureUrl)?.let { builder.setLargeIcon(it) }
        }


        remoteNotification.subText?.let { builder.setTicker(it) }
        remoteNotification.autoCancel?.let { builder.setLocalOnly(it) }
        // The style is always set, also to null when the big picture fails to load.
        val style: NotificationCompat.Style? = if (!remoteNotification.bigPictureUrl.isNullOrEmpty()) {
            // The big picture is downloaded again here. Clearing bigLargeIcon hides the large icon
            // while the notification is expanded.
            loadBitmap(remoteNotification.bigPictureUrl)?.let { bmp ->

                val picStyle = NotificationCompat.BigPictureStyle()
                    .bigPicture(bmp)

                    .bigLargeIcon(null as Bitmap?)

                picStyle
            }
        } else {
            // Without a picture url, the expanded view shows the full body instead of a single
            // truncated line.
            NotificationCompat.BigTextStyle().bigText(remoteNotification.body)
        }
        builder.setStyle(style)

        // A distinct request code per notification keeps earlier pending intents from being
        // replaced. The mutability flag must be given on recent Android versions.
        val pendingIntent = PendingIntent.getBroadcast(
            AppEnvironment.context, id, createClickIntent(messageBody, messageId),
            PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
        // The delete broadcast receives the same message id and notification id as the click path.
        builder.setDeleteIntent(
            DeleteNotificationReceiver.createPendingIntent(
                AppEnvironment.context,
                messageId,
                id,
                -1
            )
        )

        // The id is returned with the notification so that the notification can be posted under
        // the same id its intents use.
        return Pair(id, builder.build())
    }
}
