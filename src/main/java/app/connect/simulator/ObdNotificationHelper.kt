/*
 * Posts and removes one ongoing status notification on the OBD channel. Both calls use the fixed
 * NOTIFICATION_ID, so hideNotification() cancels whatever showNotification() posted, and a
 * repeated show replaces the earlier notification instead of adding a second one.
 */
package app.connect.simulator

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.action2.AppIntents
import x.c.e.b.summary.NotificationChannelType
import app.log2.AppLogger
import pl.lorletix.libraries.connect.R

class ObdNotificationHelper(val context: Context) {

    /**
     * Resolved on first use, so constructing the helper does not touch the system service.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun hideNotification() {
        AppLogger.logDebug("ObdService - hideNotification()")
        notificationManager.cancel(NOTIFICATION_ID)
    }

    fun showNotification() {
        AppLogger.logDebug("ObdService - prepareNotification()")

        val disconnectIntent = Intent()
        disconnectIntent.action = AppIntents.buildObdCancelAction(context)
        // The broadcast carries the cancel action. FLAG_ONE_SHOT lets it fire only once, and
        // FLAG_IMMUTABLE stops receivers from altering it.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, disconnectIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, NotificationChannelType.OBD_NOTIFICATION_CHANNEL.channelId)
        builder.addAction(NotificationCompat.Action.Builder(R.drawable.ic_content_clear, context.getString(R.string.notification_obd_disconnect), pendingIntent).build())
        builder.setContentTitle(context.getString(R.string.notification_obd_title))
        builder.setContentText(context.getString(R.string.notification_obd_content))
        builder.setSmallIcon(R.drawable.ic_menu_obd)
        // Ongoing notifications can't be swiped away by the user, so they go only through the
        // disconnect action or hideNotification().
        builder.setOngoing(true)
        val notification = builder.build()
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val NOTIFICATION_ID = 1337
    }

}
