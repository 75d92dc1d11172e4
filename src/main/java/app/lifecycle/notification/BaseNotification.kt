/*
 * Supplies the shared setup for app notifications: subclasses get a prebuilt ongoing, max-priority
 * builder on the service channel and must expose their own notification, visibility flag and event
 * handling. The builder adds a launcher tap target and a close-app action only when
 * isFeatureEnabled is false. That check reads the retained InitializedEvent from EventBus, so
 * these extras appear while that event is absent or not initialized.
 */
package app.lifecycle.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.action2.AppIntents
import x.c.e.b.summary.NotificationChannelType
import app.events2.EventBus
import app.events2.InitializedEvent
import app.log2.CompositeLogger
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity
import pl.lorletix.pelnodex.mobi.android.core.R

abstract class BaseNotification(
    val context: Context,
    val logger: CompositeLogger,
) {

    /**
     * A getter, so each read builds a fresh builder with a new setWhen timestamp; subclasses that
     * read it on every update start from the shared defaults again instead of keeping earlier
     * titles.
     */
    open val defaultBuilder: NotificationCompat.Builder get() = NotificationCompat
        .Builder(context, NotificationChannelType.SERVICE_NOTIFICATION_CHANNEL.channelId).apply {
            setSmallIcon(R.drawable.status_bar_icon)
            setContentTitle(context.getString(R.string.app_name))
            setContentText(context.getString(R.string.notification_notnavi_description))
            setOngoing(true)
            setWhen(System.currentTimeMillis())
            setPriority(NotificationCompat.PRIORITY_MAX)

            if (isFeatureEnabled().not()) {
                val notificationIntent = Intent(context, LauncherActivity::class.java)
                notificationIntent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                notificationIntent.action = Intent.ACTION_MAIN
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated builds reuse one
                // PendingIntent slot and refresh its intent rather than adding new ones.
                val contentIntent = PendingIntent.getActivity(
                    context,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                setContentIntent(contentIntent)
                val explictShutdownIntent = AppIntents.shutdownIntent(context, "Notification")

                // The application context and the fixed SHUTDOWN_ID make every build point the
                // close action at the same broadcast PendingIntent.
                val pendingIntent = PendingIntent.getBroadcast(
                    context.applicationContext,
                    SHUTDOWN_ID,
                    explictShutdownIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                addAction(R.drawable.ic_action_cancel, context.resources.getString(R.string.close_app), pendingIntent)
            }
        }

    /**
     * A missing retained event counts as not initialized, so the launcher and close extras are
     * shown.
     */
    fun isFeatureEnabled(): Boolean = EventBus.getRetainedOfType<InitializedEvent>()
        ?.isInitialized.orFalse()

    abstract fun handleEvent(event: Any)
    abstract val isVisible: Boolean
    abstract val notification: Notification

    companion object {
        const val SHUTDOWN_ID = 124634
    }
}
