/*
 * Base for car notifications: subclasses supply title, message and icons, which baseBuilder
 * combines into a high-importance, ongoing NotificationCompat builder. The builder uses the push
 * channel and carries a CarAppExtender for the car display.
 */
package app.androidauto.notification

import android.content.Context
import android.graphics.Bitmap
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.androidauto.R
import x.c.e.b.summary.NotificationChannelType

abstract class BaseNotificationBuilder(val context: Context) {

    /**
     * Calls the subclass content methods each time it runs; here that is only from the lazy
     * baseBuilder.
     */
    private fun createBuilder() = CarAppExtender.Builder()
        .setContentTitle(createTitle())
        .setContentText(createMessage())
        .setSmallIcon(R.drawable.pelnodex)
        .setLargeIcon(createLargeIcon())

    /**
     * Lazy, so the abstract methods run on first access after the subclass is fully constructed,
     * not during the base constructor. The result is built once, and later changes in subclass
     * data are not reflected.
     */
    val baseBuilder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(context, NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.channelId)
            .extend(createBuilder().setImportance(NotificationManagerCompat.IMPORTANCE_HIGH).build())
            .setSmallIcon(R.drawable.status_bar_icon)
            .setCategory("navigation")
            .setOngoing(true)
    }
    val appName: String
        get() = context.getString(R.string.app_name)

    abstract fun createIcon(): IconCompat?

    abstract fun createTitle(): String

    abstract fun createMessage(): String

    abstract fun createLargeIcon(): Bitmap
}
