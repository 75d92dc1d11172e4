/*
 * Handles taps and actions from a geofence rating notification. It reads the POI id, coordinates,
 * star count, place name and address from intent extras and builds a GeofenceNotification from
 * them. It then branches on the event type mapped through GeofenceRateAction. Star selections
 * redraw the star icons and subtitle and re-show the notification through
 * GeofenceRateNotificationController. RATE sends the comment and rating, records analytics and
 * swaps in a "published" notice, while REMOVED and SHOW record analytics with rated=false. Network
 * calls run on GlobalScope IO coroutines, so onReceive returns without waiting for them.
 */
package pl.lorletix.features.geofencing.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.geofence2.GeofencePoiId
import app.geofence2.LocationProvider
import geofencing.notification.GeofenceNotification
import geofencing.notification.GeofenceRateNotificationController
import geofencing.notification.GeofenceRateAction
import location.geometry.toPelnodexLocation
import app.network.KotlinNetwork
import app.charging.model.Address2
import app.message.trip.PoiRatingRequestMessage
import app.poi.comment.AddPoiCommentRequest
import x.c.e.b.summary.NotificationChannelType
import androidx.core.app.RemoteInput
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.lorletix.features.geofencing.R
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.notificationManager
import pl.lorletix.libraries.utils.kotlin.resolveColor

class GeofenceNotificationBroadcastReceiver : BroadcastReceiver() {

    /**
     * Cancels the rating notification, then posts a silent, auto-cancelling confirmation under the
     * same id (poiId as Int), so the confirmation takes its place.
     */
    private fun showPublishedNotification(context: Context, poiId: GeofencePoiId) {
        val notificationManager = context.notificationManager.apply { cancel(poiId.poiId.toInt()) }
        val builder = NotificationCompat.Builder(context, NotificationChannelType.SILENT_NOTIFICATION_CHANNEL.channelId).run {
            setSmallIcon(R.drawable.push_logo)
            setCustomContentView(null)
            setAutoCancel(true)
            setContentTitle(context.getString(R.string.comment_published))
            setContentText(context.getString(R.string.comment_published_subtitle))
            setVibrate(longArrayOf(0L))
            setColor(R.color.lipstick.resolveColor(context))
        }

        notificationManager.notify(poiId.poiId.toInt(), builder.build())
    }

    /**
     * Sends the rating analytics message without waiting for it, and no send failure reaches the
     * caller; only the RATE branch passes rated=true.
     */
    private fun sendAnalytics(poi: GeofencePoiId, rated: Boolean) {
        GlobalScope.launch(Dispatchers.IO) {
            KotlinNetwork.createReceiver(
                PoiRatingRequestMessage(poi.poiId, poi.poiType, rated)
            ).send()
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // With no intent there are no extras to read, so the broadcast is ignored.
        if(intent == null) return

        // A missing request id becomes an empty string before it is wrapped in GeofencePoiId.
        val poiId = GeofencePoiId(
            intent.getStringExtra("EXTRA_GEOFENCE_REQUEST_ID").orEmpty()
        )

        // Missing coordinates default to 0.0 and missing stars to 0; stars is the rating sent with
        // the comment in RATE.
        val lat = intent.getDoubleExtra("EXTRA_GEOFENCE_LAT", 0.0)
        val lng = intent.getDoubleExtra("EXTRA_GEOFENCE_LON", 0.0)
        val stars = intent.getIntExtra("EXTRA_GEOFENCE_STARS", 0)

        val placeName = intent.getStringExtra("EXTRA_GEOFENCE_PLACENAME").orEmpty()

        val featureInfo = Address2().apply {
            this.city = intent.getStringExtra("EXTRA_GEOFENCE_CITY")
            this.street = intent.getStringExtra("EXTRA_GEOFENCE_STREET")
            this.postcode = intent.getStringExtra("EXTRA_GEOFENCE_POSTCODE")
        }

        val poiInfo = Triple(placeName, featureInfo, SimpleLocation(lat, lng).toPelnodexLocation())
        val notification = GeofenceNotification(context, poiId, poiInfo)
        // Star view ids in order, so index 0 is the first star.
        val buttons = arrayOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)

        // A missing event type defaults to 0 before mapping; any action not listed below reaches
        // the else branch and does nothing.
        val eventType = intent.getIntExtra("EXTRA_EVENT_TYPE", 0)
        val rateAction = GeofenceRateAction.fromValue(eventType)

        when (rateAction) {
            GeofenceRateAction.SELECT_1, GeofenceRateAction.SELECT_2, GeofenceRateAction.SELECT_3, GeofenceRateAction.SELECT_4, GeofenceRateAction.SELECT_5 -> {
                notification.selectedStars = eventType
                // A star is filled when eventType exceeds its index, e.g. eventType 3 fills
                // indices 0, 1 and 2 and leaves 3 and 4 as borders.
                buttons.forEachIndexed { star, btnId ->
                    notification.views.setImageViewResource(btnId, if (eventType > star) R.drawable.ic_star_filled else R.drawable.ic_star_border)
                }
                // If getText throws, the subtitle is set to an empty string and the receiver keeps
                // going.
                val textEnabled = try {
                    rateAction.getText(context, notification.poiId.poiType)
                } catch (e:Exception) {
                    ""
                }
                notification.views.setTextViewText(R.id.ratingSubtitle, textEnabled)
                GeofenceRateNotificationController.show(context, notification, notification.poiInfo, true)
            }
            GeofenceRateAction.RATE -> {
                // text typed into the notification's reply field, if any
                val reply = RemoteInput.getResultsFromIntent(intent)?.getCharSequence("KEY_TEXT_REPLY")?.toString()
                // With no typed reply, the rating notification and the one with the fixed id are
                // both cancelled, but the rating below is still sent, with an empty comment.
                if (reply == null) {
                    context.notificationManager.cancel(poiId.poiId.toInt())
                    context.notificationManager.cancel(475563)
                }

                val comment = reply.orEmpty()

                GlobalScope.launch(Dispatchers.IO) {
                    // The location is fetched inside the coroutine; if none is available, loc is
                    // null and the request goes out without coordinates.
                    val loc = LocationProvider(context).getCurrentLocation()?.let {
                        Coordinates(it.latitude, it.longitude)
                    }
                    KotlinNetwork.createReceiver(
                        AddPoiCommentRequest(
                            poiId.poiId,
                            stars,
                            comment,
                            poiId.poiType,
                            AddPoiCommentRequest.RatingSource.GEOFENCING,
                            loc
                        )
                    ).send()
                }

                // Analytics and the confirmation are issued at once, before the comment request
                // finishes, so the "published" notice does not reflect whether the send succeeded.
                sendAnalytics(poiId, true)
                showPublishedNotification(context, poiId)
            }

            GeofenceRateAction.REMOVED -> {
                // A dismissed notification is recorded as not rated.
                sendAnalytics(poiId, false)
            }
            GeofenceRateAction.SHOW -> {
                // The view URI is built from the coordinates, the POI id and the type name.
                val uri =
                    "https://www.poi-share.example/sp/$lat/$lng/${poiId.poiId}/${poiId.poiType.name}"
                val filter = Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                // NEW_TASK is needed to start an activity from a receiver's non-activity context,
                // and SINGLE_TOP reuses an instance already on top.
                val fw =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                fw.putExtra("SHARE_POI", true)
                fw.putExtra("share_poi_destination", true)
                fw.putExtra("share_destination", true)
                context.startActivity(fw)
                // Opening the shared POI is also recorded as not rated.
                sendAnalytics(poiId, false)
            }
            else -> Unit
        }
    }
}
