/*
 * Registers the Android Auto notification channel with the system, and does so only on API 26 and
 * above, where channels exist. createChannels is the public entry point: it builds a one-element
 * list through createChannel and passes it to the lazily obtained NotificationManager.
 */
package app.androidauto.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import x.c.e.b.summary.NotificationChannelType
import app.device.AppEnvironment

object NotificationChannelManager {

    /**
     * This is resolved on first access, which happens only inside the API check in createChannels,
     * so AppEnvironment.context must be set before that first call.
     */
    private val manager: NotificationManager by lazy {
        AppEnvironment.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannelList(): List<NotificationChannel> {
        return listOf(createChannel())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(): NotificationChannel {
        val channelType: NotificationChannelType = NotificationChannelType.ANDROIDAUTO_NOTIFICATION_CHANNEL

        val channelId = channelType.channelId
        val channelName: CharSequence = channelType.getName(AppEnvironment.context)
        // Minimum importance, a single zero-length vibration step and disabled vibration together
        // keep notifications on this channel quiet.
        val importance = NotificationManager.IMPORTANCE_MIN
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelType.getDescription(AppEnvironment.context)
        notificationChannel.vibrationPattern = longArrayOf(0L)
        notificationChannel.enableVibration(false)

        return notificationChannel
    }

    fun createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannels(createChannelList())
        }
    }
}
