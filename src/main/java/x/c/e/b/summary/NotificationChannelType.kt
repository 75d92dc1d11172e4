/*
 * Lists the app's notification channels, each with the id used with the system and string
 * resources for its name and description, and reports whether a channel can currently show
 * notifications. getName and getDescription resolve those resources against the given context.
 * isEnabled combines the app-wide notification switch with the channel's importance on Android O
 * and later.
 */
package x.c.e.b.summary

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import pl.lorletix.libraries.actions.R
import pl.lorletix.libraries.utils.kotlin.isApiAtLeast

enum class NotificationChannelType(val channelId: String, @StringRes val nameRes: Int, @StringRes val descriptionRes: Int) {

    /**
     * OLD_SERVICE and SERVICE share their name and description resources but have different ids,
     * so the system treats them as separate channels.
     */
    OLD_SERVICE_NOTIFICATION_CHANNEL("service_notification_channel_id", R.string.service_notification_channel_name,
                                     R.string.service_notification_channel_description),
    SERVICE_NOTIFICATION_CHANNEL("SERVICE_NOTIFICATION_CHANNEL", R.string.service_notification_channel_name,
                                     R.string.service_notification_channel_description),
    PUSH_NOTIFICATION_CHANNEL("push_notification_channel_id", R.string.push_notification_channel_name,
                              R.string.push_notification_channel_description),
    OBD_NOTIFICATION_CHANNEL("obd_notification_channel_id", R.string.obd_notification_channel_name,
                             R.string.obd_notification_channel_description),
    SILENT_NOTIFICATION_CHANNEL("SILENT_CHANNEL_ID", R.string.silent_channel_name, R.string.silent_description),
    GEOFENCING_NOTIFICATION_CHANNEL("GEOFENCING", R.string.geofencing_channel_name, R.string.geofencing_description),
    ANDROIDAUTO_NOTIFICATION_CHANNEL("ANDROIDAUTO", R.string.androidauto_channel_name,
                                     R.string.androidauto_description);

    fun getDescription(context: Context): String {
        return context.getString(descriptionRes)
    }

    fun getName(context: Context): String {
        return context.getString(nameRes)
    }

    /**
     * Returns true only if app notifications are on and, from API 26, the channel exists with
     * importance other than NONE; below API 26 the app-wide switch decides alone. Example: a
     * channel that was never created, or a missing NotificationManager, gives false even when
     * notifications are enabled.
     */
    fun isEnabled(context: Context): Boolean {
        var isChannelEnabled = true
        val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (isApiAtLeast(Build.VERSION_CODES.O)) {
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            val channel: NotificationChannel? = (notificationManager?.getNotificationChannel(channelId))
            if (channel == null) {
                return false
            } else {
                isChannelEnabled = channel.importance != NotificationManager.IMPORTANCE_NONE
            }
        }
        return areNotificationsEnabled && isChannelEnabled
    }
}
