/*
 * Keeps an always-visible ongoing notification that shows trip progress. In beta builds,
 * handleEvent adds up thanks counts, formats the distance and elapsed time from a SytaVikHolder,
 * and rebuilds the notification on every handled event. An InitializedEvent only triggers that
 * rebuild, and other events return without change. Outside beta, only an InitializedEvent
 * rebuilds, and it uses the default builder.
 */
package app.lifecycle.notification

import android.app.Notification
import android.content.Context
import app.coroutine.lifecycle.createSynchronizedLazy
import app.device.AppEnvironment
import app.device.DistanceFormatter
import app.events.navigation.ThanksCountEvent
import app.events2.InitializedEvent
import app.log2.CompositeLogger
import kotlin.time.Duration.Companion.milliseconds
import app.prirenor.model.SytaVikHolder
import pl.lorletix.pelnodex.mobi.android.core.R

class TripProgressNotifier(context: Context, logger: CompositeLogger) : BaseNotification(context, logger) {

    override var notification: Notification by createSynchronizedLazy { defaultBuilder.build() }
        private set

    /**
     * Empty until the first SytaVikHolder; that emptiness selects the default title and
     * description.
     */
    private var distanceText = ""
    private var durationText = ""
    /**
     * Only ever increased here, so it is a running total of thanks across all ThanksCountEvents.
     */
    private var count = 0

    override val isVisible get() = true

    override fun handleEvent(event: Any) {
        if (AppEnvironment.isBeta) {
            when(event) {
                is ThanksCountEvent -> count += event.thanksModelsSize
                is SytaVikHolder -> {
                    distanceText = DistanceFormatter.formatDistance(context, event.sytaVik.distanceTraveled)

                    // Compared with currentTimeMillis, so timeStart is read as epoch milliseconds.
                    val duration = System.currentTimeMillis() - event.sytaVik.timeStart

                    val hours = duration.milliseconds.inWholeHours
                    // No minimum is applied: 40,000 ms shows "0min", and 4,500,000 ms gives 1 hour
                    // and 75 % 60 = 15, shown as "1h 15min".
                    val minutes = duration.milliseconds.inWholeMinutes % 60
                    val hoursText = if (hours > 0) "${hours}h " else ""

                    durationText = "${hoursText}${minutes}min"
                }
                is InitializedEvent -> Unit
                else -> return
            }

            // The default title and description show until the first SytaVikHolder sets
            // distanceText.
            val (title, description) = if (distanceText.isNotEmpty()) {
                val title = context.getString(R.string.notification_notnavi_progress, distanceText, durationText)
                // The count picks the plural form and also fills the placeholder.
                val description = context.resources.getQuantityString(
                    R.plurals.notification_notnavi_thanks,
                    count, count
                )
                title to description
            } else {
                context.getString(R.string.app_name) to context.getString(R.string.notification_notnavi_description)
            }

            notification = defaultBuilder
                .setContentTitle(title)
                .setContentText(description)
                .build()
        }
        else if (event is InitializedEvent)
            notification = defaultBuilder.build()
    }


}
