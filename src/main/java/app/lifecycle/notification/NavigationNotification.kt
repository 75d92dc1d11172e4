/*
 * Keeps an ongoing navigation notification current. A GuidanceEvent sets the visibility flag, and
 * each NavigationInstruction rebuilds the notification from the base builder, with remaining
 * distance and time as the title and the estimated arrival clock time as the text. Reading the
 * notification before any instruction arrives yields the plain default notification.
 */
package app.lifecycle.notification

import android.app.Notification
import android.content.Context
import app.coroutine.lifecycle.createSynchronizedLazy
import app.device.DistanceFormatter
import app.log2.CompositeLogger
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.NavigationInstruction
import kotlin.time.Duration.Companion.seconds
import pl.lorletix.pelnodex.mobi.android.core.R
import java.text.SimpleDateFormat

class NavigationNotification(context: Context, logger: CompositeLogger) : BaseNotification(context, logger) {

    private var visible = false
    override var notification: Notification by createSynchronizedLazy { defaultBuilder.build() }
        private set

    override val isVisible: Boolean get() = visible

    override fun handleEvent(event: Any) {
        if (event is GuidanceEvent) {
            // Any other guidance type hides it; the event is not otherwise used.
            visible = event.type == 3
        }
        if (event !is NavigationInstruction) return

        val distance = event.distanceLeft
        val distanceString = DistanceFormatter.formatDistanceWithSpace(context, distance)

        val timeTotal = event.totalTimeLeft
        val hours = timeTotal.seconds.inWholeHours
        // totalTimeLeft is read as seconds; e.g. 3725 gives hours 1 and minutes 62 % 60 = 2, shown
        // as "1h 2min", while anything under 60 shows "0min".
        val minutes = timeTotal.seconds.inWholeMinutes % 60

        val remainingString = if (hours > 0L) {
            "${hours}h ${minutes}min"
        } else {
            "${minutes}min"
        }
        val arrivalTimeMillis = System.currentTimeMillis() + (timeTotal.seconds.inWholeMilliseconds)
        // Formatted with the device's default time zone, so the ETA is local wall-clock time.
        val arrivalTimeString = SimpleDateFormat("HH:mm").format(arrivalTimeMillis)
        val trimmedEta = context.getString(R.string.notification_navi_eta, arrivalTimeString)
        val fullRemaining = context.getString(R.string.notification_navi_remaining, distanceString, remainingString)

        notification = defaultBuilder
            .setContentTitle(fullRemaining)
            .setContentText(trimmedEta)
            .build()
    }
}
