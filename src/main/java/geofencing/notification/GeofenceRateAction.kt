/*
 * Lists the actions a rating notification can send back: five star choices, rate, removed, show,
 * and an unknown fallback. Each action builds a broadcast PendingIntent to the geofencing
 * receiver. The intent carries the action's numeric value with the POI id, coordinates, place
 * name, address parts and star count, using the extra keys from
 * GeofenceRateNotificationController. The star actions also supply label text chosen by POI type.
 */
package geofencing.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.geofence2.GeofencePoiId
import app.charging.model.Address2
import app.poi.model.PoiType as PoiTypeEnum
import pl.lorletix.features.geofencing.R
import pl.lorletix.features.geofencing.notification.GeofenceNotificationBroadcastReceiver
import pl.lorletix.libraries.events.model.ILocation

/**
 * The value is what travels in EXTRA_EVENT_TYPE and what fromValue matches; actions without labels
 * keep both text resources at 0.
 */
enum class GeofenceRateAction(val value: Int, private val textRes: Int = 0, private val textResWorkShop: Int = 0) {
    UNKNOWN(0),
    SELECT_1(1, R.string.rate1,R.string.rate1_workshop),
    SELECT_2(2, R.string.rate2,R.string.rate2_workshop),
    SELECT_3(3, R.string.rate3,R.string.rate3_workshop),
    SELECT_4(4, R.string.rate4,R.string.rate4_workshop),
    SELECT_5(5, R.string.rate5,R.string.rate5_workshop),
    RATE(6),
    REMOVED(7),
    SHOW(8)
    ;

    companion object {
        /**
         * Linear search over all constants; any value with no match, such as 9 or -1, yields
         * UNKNOWN instead of throwing.
         */
        fun fromValue(value: Int): GeofenceRateAction {
            for (action in GeofenceRateAction.values()) {
                if (action.value == value) return action
            }

            return GeofenceRateAction.UNKNOWN
        }
    }

    fun getIntent(
        context: Context,
        poiId: GeofencePoiId?,
        poi: Triple<String, Address2?, ILocation?>,
        selectedStars: Int
    ): PendingIntent {
        // Combines the low 32 bits of the millisecond clock with the action value, so the code may be negative.
        val requestCode = System.currentTimeMillis().toInt() * 16 + value
        // The explicit receiver class with the shared ACTION and extra keys lets the receiver read
        // back every field written below.
        val intent = Intent(context, GeofenceNotificationBroadcastReceiver::class.java)
        intent.action = GeofenceRateNotificationController.ACTION
        intent.putExtra(GeofenceRateNotificationController.EXTRA_EVENT_TYPE, value)
        // A null POI id, location or address leaves the matching extras null rather than omitting
        // them.
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_REQUEST_ID, poiId?.id)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_LAT, poi.third?.latitude)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_LON, poi.third?.longitude)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_STARS, selectedStars)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_PLACENAME,poi.placeName)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_CITY,poi.address?.city)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_POSTCODE,poi.address?.postcode)
        intent.putExtra(GeofenceRateNotificationController.EXTRA_GEOFENCE_STREET,poi.address?.street)


        // From Android 12 on, the intent is created mutable; older versions use
        // FLAG_UPDATE_CURRENT, so a matching existing PendingIntent takes these new extras.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, requestCode, intent, flags)
    }

    /**
     * Restaurants get the plain label, service stations get the workshop label, and any other POI
     * type throws UnsupportedOperationException.
     */
    fun getText(context: Context, poiType: PoiTypeEnum): String {
        return context.getString(when(poiType) {
            PoiTypeEnum.RESTAURANT_POI -> {
                textRes
            }
            PoiTypeEnum.SERVICE_STATION_POI -> {
                textResWorkShop
            }
            else -> {
                throw UnsupportedOperationException("Nieobsługiwany typ Poi $poiType")
            }
        })
    }
}
