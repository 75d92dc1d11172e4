/*
 * Posts one auto-cancelling notification under the fixed ID 773 on the push channel. Tapping it
 * opens LauncherActivity with its parent back stack. show() removes any earlier copy, refills the
 * shared builder and posts the result.
 */
package services.autoclose.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.alert.R
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity
import x.c.e.b.summary.NotificationChannelType

internal class AutoCloseNotifier(private val context: Context) {

    companion object {

        private const val NOTIFICATION_ID = 773

        private const val PENDING_INTENT_REQUEST_CODE = 0
    }

    /**
     * The builder is created once and reused, and buildNotification sets the same fields on every
     * call, so repeated show() calls overwrite its content rather than add to it.
     */
    private val builder = NotificationCompat.Builder(
        context,
        NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.channelId
    )

    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createContentIntent(): PendingIntent {

        val intent = Intent(context, LauncherActivity::class.java)

        // Adding the parent stack makes Back after a tap follow the launcher activity's declared
        // parent chain.
        val taskBuilder = TaskStackBuilder.create(context).apply {
            addNextIntentWithParentStack(intent)
        }

        val pendingIntent = taskBuilder.getPendingIntent(
            PENDING_INTENT_REQUEST_CODE,
            PendingIntent.FLAG_IMMUTABLE
        )

        return pendingIntent
    }

    private fun buildNotification() {

        val title = context.getString(R.string.app_autoclose_notification_title)
        val text = context.getString(R.string.app_autoclose_notification_text)

        builder.apply {

            setSmallIcon(R.drawable.ic_logo_pelnodex)
            // The cast selects the Bitmap overload and leaves the notification without a large
            // icon.
            setLargeIcon(null as Bitmap?)
            setAutoCancel(true)
            setContentTitle(title)
            setContentText(text)
            setContentIntent(createContentIntent())

            color = resolveColor(R.color.lipstick, context)
        }
    }

    fun show() {

        // Cancelling first removes any copy of notification 773 that is still showing before it is
        // posted again.
        getNotificationManager().cancel(NOTIFICATION_ID)

        buildNotification()

        getNotificationManager().notify(
            NOTIFICATION_ID,
            builder.build()
        )
    }
}
