/*
 * Holds one rating notification's state: the POI id, the name, address and location triple, the
 * creation time and the chosen stars, plus remote views inflated from the rate layout.
 */
package geofencing.notification

import android.content.Context
import android.widget.RemoteViews
import app.geofence2.GeofencePoiId
import app.charging.model.Address2
import pl.lorletix.features.geofencing.R
import pl.lorletix.libraries.events.model.ILocation

class GeofenceNotification(
    context: Context,
    val poiId: GeofencePoiId,
    val poiInfo: Triple<String, Address2?, ILocation?>,
    val timestamp: Long = System.currentTimeMillis(),
    var selectedStars: Int = 0
) {
    val views: RemoteViews = RemoteViews(context.packageName, R.layout.notification_rate_layout)
}
