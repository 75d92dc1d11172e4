/*
 * Posts a notification saying floating GPS is inactive, but only on devices accepted by
 * PhoneManufacturer.isCompatible. Tapping it opens the activity built by
 * walletFeatureProvider.createIntent in a new task.
 */
package services.autoclose.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.action2.FeaturesProvider
import app.device.PhoneManufacturer
import pl.lorletix.libraries.utils.kotlin.notificationManager
import pl.lorletix.pelnodex.mobi.android.core.R
import x.c.e.b.summary.NotificationChannelType

/**
 * Because the ID is fixed, a repeated call replaces the earlier notification instead of adding a
 * second one.
 */
private const val NOTIFICATION_ID = 475265

object FloatingGpsNotifier {

    fun showInactiveNotification(context: Context) {

        if (!PhoneManufacturer.isCompatible(context)) {
            return
        }

        val notificationManager = context.notificationManager

        val subtitle = context.getString(R.string.floating_gps_inactive_push_subtitle)
        val title = context.getString(R.string.floating_gps_inactive_push_title)

        val recordsPush = NotificationCompat
            .Builder(context, NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.channelId)
            .apply {
                setSmallIcon(R.drawable.status_bar_icon)
                setStyle(NotificationCompat.BigTextStyle())
                setContentTitle(title)
                setContentText(subtitle)
                setWhen(System.currentTimeMillis())
                setShowWhen(false)
                setAutoCancel(true)
            }

        val intent = FeaturesProvider.walletFeatureProvider.createIntent(context).apply {
            // The activity is launched from outside any existing task, so a new task is needed.
            // The assignment replaces any flags that createIntent had set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        recordsPush.setContentIntent(pendingIntent)

        notificationManager.notify(NOTIFICATION_ID, recordsPush.build())
    }
}
