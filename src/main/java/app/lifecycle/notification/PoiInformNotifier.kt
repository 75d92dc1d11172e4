/*
 * Drives an ongoing notification that switches to a custom inform layout when the head status of a
 * PoiNotifierSnapshot is a user, polygon or road inform POI. handleEvent polls that status and
 * records whether it matched in inPoiList, which isVisible reports. On a match, it fills a
 * RemoteViews with colours from the marker's HUD style, the distance, a direction arrow, an
 * optional rating, the time elapsed since the last notify, and a close button that sends a
 * broadcast. The result replaces notification, which until then is built lazily from
 * defaultBuilder.
 */
package app.lifecycle.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.action2.AppIntents
import x.c.e.b.summary.NotificationChannelType
import app.coroutine.lifecycle.createSynchronizedLazy
import app.device.DistanceFormatter
import app.log2.CompositeLogger
import kotlin.time.Duration.Companion.milliseconds
import app.ui.widgets.ArrowDirection
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.UserPoi
import app.poi.hud.getHudStyle
import app.poi.hud.getMarkerStyle
import poi.notifier.PoiNotifierSnapshot
import app.poi.model2.TypedPoi as PoiInformStatus
import pl.lorletix.libraries.utils.kotlin.toColorFilter
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity
import pl.lorletix.pelnodex.mobi.android.core.R

class PoiInformNotifier(
        context: Context,
        logger: CompositeLogger
) : BaseNotification(context, logger) {

    /**
     * Built on first read through a synchronized lazy delegate; handleEvent replaces it through
     * the private setter.
     */
    override var notification: Notification by createSynchronizedLazy {
        defaultBuilder.build()
    }
        private set

    /**
     * Recomputed on every snapshot, so a snapshot whose head is not an inform POI makes isVisible
     * false.
     */
    private var inPoiList: Boolean = false

    override val isVisible get() = inPoiList

    /**
     * A computed getter, so each access creates a new builder, and the custom view set in
     * handleEvent never carries over into a later build.
     */
    override val defaultBuilder: NotificationCompat.Builder
        get() {
            val builder = NotificationCompat.Builder(context, NotificationChannelType.SERVICE_NOTIFICATION_CHANNEL.channelId)
            builder.setSmallIcon(R.drawable.status_bar_icon)
            builder.setContentTitle(context.getString(R.string.app_name))
            builder.setContentText(context.getString(R.string.notification_notnavi_description))
            builder.setOngoing(true)
            builder.setWhen(System.currentTimeMillis())
            builder.setPriority(2)
            // Attaches a tap action only when isFeatureEnabled() is false; the tap opens
            // LauncherActivity as a new task with the main action and launcher category.
            if (!isFeatureEnabled()) {
                val notificationIntent = Intent(context, LauncherActivity::class.java)
                notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                notificationIntent.action = Intent.ACTION_MAIN
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                val pendingIntent =
                        PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                builder.setContentIntent(pendingIntent)
            }
            return builder
        }

    override fun handleEvent(event: Any) {
        if (event !is PoiNotifierSnapshot) return

        // Matching compares exact classes, so subclasses of these three do not count, and an empty
        // queue (poll gives null) yields false.
        val informList = listOf(UserPoi::class.java, PolygonPoi::class.java, RoadPoiInform::class.java)

        val poi = event.statuses.poll()
        inPoiList = informList.any { it == poi?.javaClass }

        // Returning here leaves the previously built notification unchanged.
        if (!isVisible) return

        // Reached only after poi matched one of the three classes; the cast relies on those types
        // being TypedPoi.
        val poiInform = poi as PoiInformStatus<*>

        val contentView = RemoteViews(context.packageName, R.layout.notification_inform)

        val markerIconRes = poiInform.poiType.getMarkerStyle().drawableId
        val hudStyle = getHudStyle(markerIconRes)
        val colorBackground = hudStyle.colorNotificationBackground
        val iconColor = hudStyle.iconTint

        // Colours are crossed: the container takes the notification background, the POI icon is
        // tinted with that background colour, and its backdrop image takes the icon tint.
        contentView.setInt(R.id.containerInform, "setBackgroundResource", colorBackground)
        contentView.setInt(R.id.imageViewPoiBackground, "setColorFilter", iconColor.toColorFilter())
        with(contentView) {
            setInt(R.id.imageViewPoi, "setColorFilter", colorBackground.toColorFilter())
            setImageViewResource(R.id.imageViewPoi, markerIconRes)
        }

        with(contentView) {
            setInt(R.id.imageArrow, "setColorFilter", iconColor.toColorFilter())
        }
        with(contentView) {
            setInt(R.id.textViewDistance, "setTextColor", iconColor.toColorFilter())
        }
        with(contentView) {
            setInt(R.id.textViewTime, "setTextColor", iconColor.toColorFilter())
        }
        with(contentView) {
            setInt(R.id.textViewRating, "setTextColor", iconColor.toColorFilter())
        }

        with(contentView) {
            setTextViewText(R.id.textViewDistance, DistanceFormatter.formatDistanceWithSpace(context, poiInform.distance))
        }

        with(contentView) {
            setImageViewResource(R.id.imageArrow, ArrowDirection.fromAngle(poiInform.course).drawableRes)
        }

        val userPoi = poi as? UserPoi
        val polygonPoi = poi as? PolygonPoi

        // UserPoi is tried first, then PolygonPoi; a RoadPoiInform always lands in the null
        // branch, which hides both the rating text and the star.
        val rating = userPoi?.rating ?: polygonPoi?.rating
        if (rating == null) {
            with(contentView) { setViewVisibility(R.id.textViewRating, View.GONE) }
            with(contentView) { setViewVisibility(R.id.imageStar, View.GONE) }
        } else {
            with(contentView) {
                // The rating is halved after truncation to Int, e.g. 7 shows as " • 3.5".
                setTextViewText(R.id.textViewRating, " \u2022 ${rating.toInt() / 2.0}")
                setViewVisibility(R.id.textViewRating, View.VISIBLE)
            }
            with(contentView) { setViewVisibility(R.id.imageStar, View.VISIBLE) }
        }

        val lastNotify = userPoi?.lastNotify ?: polygonPoi?.lastNotify

        if (lastNotify != null) {
            // Elapsed milliseconds against currentTimeMillis; e.g. 3,900,000 ms gives hours 1 and
            // minutes 65 % 60 = 5, shown as "1h 5min".
            val duration = System.currentTimeMillis() - lastNotify

            val hours = duration.milliseconds.inWholeHours
            // The one-minute floor applies only under an hour, e.g. 20,000 ms shows "1 min", while
            // exactly two hours shows "2h 0min".
            val minutes = (duration.milliseconds.inWholeMinutes % 60).let { if (hours > 0) it else it.coerceAtLeast(1) }
            val hoursText = if (hours > 0) "${hours}h $minutes" else "$minutes"

            val durationFormatted = "${hoursText}${if (hours > 0) "min" else " min"}"

            contentView.setTextViewText(R.id.textViewTime, durationFormatted)
            contentView.setViewVisibility(R.id.textViewTime, View.VISIBLE)
        } else {
            contentView.setViewVisibility(R.id.textViewTime, View.GONE)
        }


        // Uses a fixed request code of 123 with FLAG_UPDATE_CURRENT, so a matching existing
        // PendingIntent has its extras replaced instead of a new one being created.
        contentView.setOnClickPendingIntent(
                R.id.imageViewClose,
                PendingIntent.getBroadcast(
                        context.applicationContext,
                        123,
                        AppIntents.informStatusIntent(context, poiInform.id),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
        )

        notification = defaultBuilder.setCustomContentView(contentView).build()
    }


}
