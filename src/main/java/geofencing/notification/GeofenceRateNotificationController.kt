/*
 * Builds and posts the geofence rating notification. showForPoi creates a fresh
 * GeofenceNotification, stores it as the latest one, and calls show, which is silent at night.
 * show makes one PendingIntent per action and wires the tap and star intents into the
 * notification's remote views. It then posts a group summary under a fixed id and the per-POI
 * notification under an id taken from the POI id. Once stars are chosen, rate and comment-reply
 * actions are added.
 */
package geofencing.notification

import android.content.Context
import app.geofence2.GeofencePoiId
import x.c.e.b.summary.NotificationChannelType
import app.charging.model.Address2
import androidx.core.app.RemoteInput
import androidx.core.app.NotificationCompat
import java.util.Calendar
import pl.lorletix.features.geofencing.R
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.utils.kotlin.notificationManager
import pl.lorletix.libraries.utils.kotlin.resolveColor

object GeofenceRateNotificationController {

    /**
     * Set as the action of every broadcast GeofenceRateAction builds; the EXTRA keys below name
     * that intent's fields.
     */
    const val ACTION = "pl.lorletix.features.geofencing.NotificationBroadcastReceiver"
    const val NOTIFICATION_ID = 475563
    const val EXTRA_EVENT_TYPE = "EXTRA_EVENT_TYPE"
    /**
     * The key under which the RemoteInput stores the typed comment.
     */
    const val KEY_TEXT_REPLY: String = "KEY_TEXT_REPLY"
    const val EXTRA_GEOFENCE_REQUEST_ID = "EXTRA_GEOFENCE_REQUEST_ID"
    const val EXTRA_GEOFENCE_LAT = "EXTRA_GEOFENCE_LAT"
    const val EXTRA_GEOFENCE_LON = "EXTRA_GEOFENCE_LON"
    const val EXTRA_GEOFENCE_STARS = "EXTRA_GEOFENCE_STARS"
    const val EXTRA_GEOFENCE_PLACENAME = "EXTRA_GEOFENCE_PLACENAME"
    const val EXTRA_GEOFENCE_CITY = "EXTRA_GEOFENCE_CITY"
    const val EXTRA_GEOFENCE_STREET = "EXTRA_GEOFENCE_STREET"
    const val EXTRA_GEOFENCE_POSTCODE = "EXTRA_GEOFENCE_POSTCODE"
    /**
     * Used here as the notification group key for both the summary and the child notification, not
     * as an intent extra.
     */
    const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"

    /**
     * Written only by showForPoi; each call replaces the previous value.
     */
    private var lastNotification: GeofenceNotification? = null

    fun show(
        context: Context,
        notification: GeofenceNotification?,
        poi: Triple<String, Address2?, ILocation?>,
        silent: Boolean
    ) {
        val notificationManager = context.notificationManager
        // Both builders use this channel, so the summary and the child are silent or audible
        // together.
        val channel = if (silent) {
            NotificationChannelType.SILENT_NOTIFICATION_CHANNEL.channelId
        } else {
            NotificationChannelType.GEOFENCING_NOTIFICATION_CHANNEL.channelId
        }
        // Each star intent carries its fixed count, while RATE and SHOW carry the notification's
        // current selection, or 0 when there is no notification.
        val pendingIntentStar1 =
            GeofenceRateAction.SELECT_1.getIntent(context, notification?.poiId, poi, 1)
        val pendingIntentStar2 =
            GeofenceRateAction.SELECT_2.getIntent(context, notification?.poiId, poi, 2)
        val pendingIntentStar3 =
            GeofenceRateAction.SELECT_3.getIntent(context, notification?.poiId, poi, 3)
        val pendingIntentStar4 =
            GeofenceRateAction.SELECT_4.getIntent(context, notification?.poiId, poi, 4)
        val pendingIntentStar5 =
            GeofenceRateAction.SELECT_5.getIntent(context, notification?.poiId, poi, 5)
        val pendingIntentRate = GeofenceRateAction.RATE.getIntent(
            context,
            notification?.poiId,
            poi, (notification?.selectedStars ?: 0)
        )
        val pendingIntentShow = GeofenceRateAction.SHOW.getIntent(
            context,
            notification?.poiId,
            poi, (notification?.selectedStars ?: 0)
        )
        val title = context.getString(R.string.rate_place, poi.placeName)
        // Example: city "A" with street "B" gives "A, B"; a null street gives just "A"; no address
        // falls back to the default subtitle string.
        val subtitle = poi.address?.let {
            it.city + (if (it.street == null) "" else ", ${it.street}")
        } ?: context.getString(R.string.geofence_notification_subtitle)

        // With a null notification the views are not wired, and no custom big content view is set.
        notification?.let {
            it.views.run {
                setOnClickPendingIntent(R.id.linearLayout, pendingIntentShow)
                setTextViewText(R.id.notificationTitle, title)
                setOnClickPendingIntent(R.id.star1, pendingIntentStar1)
                setOnClickPendingIntent(R.id.star2, pendingIntentStar2)
                setOnClickPendingIntent(R.id.star3, pendingIntentStar3)
                setOnClickPendingIntent(R.id.star4, pendingIntentStar4)
                setOnClickPendingIntent(R.id.star5, pendingIntentStar5)
            }
        }
        // Basic notification builder
        val builder = NotificationCompat
            .Builder(context, channel)
            .setSmallIcon(R.drawable.push_logo)
            .setCustomBigContentView(notification?.views)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setContentTitle(title)
            .setContentText(subtitle)
            .setGroup(EXTRA_GROUP_ID)
            .setWhen(notification?.timestamp ?: System.currentTimeMillis())
            .setColor(R.color.lipstick.resolveColor(context))


        // Builder of the group notification; it carries no views or actions
        val builderNotificationGroup = NotificationCompat
            .Builder(context, channel)
            .setSmallIcon(R.drawable.push_logo)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setGroup(EXTRA_GROUP_ID)
            .setGroupSummary(true)
            .setWhen(notification?.timestamp ?: System.currentTimeMillis())
            .setColor(R.color.lipstick.resolveColor(context))

        // A one-entry zero vibration pattern is set for silent notifications.
        if (silent) {
            builder.setVibrate(longArrayOf(0))
        }

        // The show-place action is added only when the POI has a location, and only then does the
        // notification cancel itself when tapped.
        poi.location?.let {
            builder
                .addAction(
                    NotificationCompat.Action
                        .Builder(
                            0,
                            context.getString(R.string.show_place),
                            pendingIntentShow
                        )
                        .build()
                )
                .setAutoCancel(true)
        }

        // A fresh notification from showForPoi has 0 stars, so these actions appear only after a
        // star choice has been stored and show is called again.
        if (notification?.selectedStars != 0) {
            val rateActionTitle = context.getString(R.string.rate)
            val rateActionHint = context.getString(R.string.enter_comment_label)
            val commentPlaceholder = context.getString(R.string.enter_comment)

            val rateAction =  NotificationCompat.Action
                .Builder(0, rateActionTitle, pendingIntentRate)
                .build()
            val remoteInput = RemoteInput.Builder(KEY_TEXT_REPLY)
                .setLabel(rateActionHint)
                .build()
            // Both actions fire pendingIntentRate; this one adds the RemoteInput, so the typed
            // text reaches the receiver under KEY_TEXT_REPLY.
            val replyAction = NotificationCompat.Action
                .Builder(0, commentPlaceholder, pendingIntentRate)
                .addRemoteInput(remoteInput)
                .build()

            builder
                .addAction(replyAction)
                .addAction(rateAction)
        }

        // The summary is posted first under the fixed id, so each call replaces the earlier
        // summary.
        notificationManager.notify(
            NOTIFICATION_ID,
            builderNotificationGroup.build()
        )
        // The child id is the POI's poiId converted to Int, so a later notification for the same
        // POI replaces the earlier one; a null notification throws here after the summary is
        // already posted.
        notificationManager.notify(
            notification!!.poiId.poiId.toInt(),
            builder.build()
        )
    }

    fun showForPoi(context:Context, poiId: GeofencePoiId,poiInfo: Triple<String, Address2?, ILocation?>){
        lastNotification = GeofenceNotification(context, poiId, poiInfo)
        val calendar  =  Calendar.getInstance();
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // Uses the device's local hour: 22 through 23 and 0 through 7 are silent, so 21:59 makes a
        // sound and 22:00 does not.
        val isNocturneHour = hour > 21 || hour < 8
        show(context, lastNotification, poiInfo,isNocturneHour)
    }
}
