/*
 * Registers the app's notification channels with the system on Android O and later, then deletes
 * channels listed as unwanted. setupChannels builds five channels through the private factory
 * methods, each reading its id, name and description from one NotificationChannelType entry. It
 * passes them all in a single createNotificationChannels call and only afterwards deletes each id
 * in channelIds. On older versions setupChannels does nothing.
 */
package app.core.runtime

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import app.device.AppEnvironment
import x.c.e.b.summary.NotificationChannelType

object NotificationChannels {

  /**
   * Fetched on first access, so AppEnvironment.context is read only when setupChannels first
   * reaches the manager.
   */
  private val notificationManager by lazy { AppEnvironment.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

  /**
   * Deletion runs after creation, so an id listed here is removed even if one of the factories
   * used it.
   */
  private val channelIds = listOf(NotificationChannelType.OLD_SERVICE_NOTIFICATION_CHANNEL.channelId)

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createChannels(): List<NotificationChannel> = listOf(
    createPushChannel(),
    createObdChannel(),
    createServiceChannel(),
    createSilentChannel(),
    createGeofencingChannel()
  )

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createGeofencingChannel(): NotificationChannel =
    NotificationChannelType.GEOFENCING_NOTIFICATION_CHANNEL.run {
      NotificationChannel(channelId, getName(AppEnvironment.context), NotificationManager.IMPORTANCE_DEFAULT).apply {
        description = NotificationChannelType.GEOFENCING_NOTIFICATION_CHANNEL.getDescription(AppEnvironment.context)
      }
    }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createObdChannel(): NotificationChannel =
    NotificationChannelType.OBD_NOTIFICATION_CHANNEL.run {
      NotificationChannel(channelId, getName(AppEnvironment.context), NotificationManager.IMPORTANCE_LOW).apply {
        description = NotificationChannelType.OBD_NOTIFICATION_CHANNEL.getDescription(AppEnvironment.context)
      }
    }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createPushChannel(): NotificationChannel =
    NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.run {
      NotificationChannel(channelId, getName(AppEnvironment.context), NotificationManager.IMPORTANCE_DEFAULT).apply {
        description = NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.getDescription(AppEnvironment.context)
      }
    }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createServiceChannel(): NotificationChannel =
    NotificationChannelType.SERVICE_NOTIFICATION_CHANNEL.run {
      // Lowest importance of the five channels; the silent channel below uses low importance
      // instead.
      NotificationChannel(channelId, getName(AppEnvironment.context), NotificationManager.IMPORTANCE_MIN).apply {
        description = NotificationChannelType.SERVICE_NOTIFICATION_CHANNEL.getDescription(AppEnvironment.context)
        // A single zero entry plus enableVibration(false) leaves the channel with no vibration;
        // the silent channel repeats this.
        vibrationPattern = longArrayOf(0)
        enableVibration(false)
      }
    }

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createSilentChannel(): NotificationChannel =
    NotificationChannelType.SILENT_NOTIFICATION_CHANNEL.run {
      NotificationChannel(channelId, getName(AppEnvironment.context), NotificationManager.IMPORTANCE_LOW).apply {
        description = NotificationChannelType.SILENT_NOTIFICATION_CHANNEL.getDescription(AppEnvironment.context)
        vibrationPattern = longArrayOf(0)
        enableVibration(false)
      }
    }

  fun setupChannels() {
    // NotificationChannel exists only from API 26, which is why every factory carries @RequiresApi
    // and is called only behind this check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannels(createChannels())

      /**
       * Below code will delete notification channels that currently should not be used.
       */
      channelIds.forEach { notificationManager.deleteNotificationChannel(it) }
    }
  }
}
