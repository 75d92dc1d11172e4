/*
 * Converts between location types: a search area becomes a simple location only when it has both
 * coordinates, a geofencing POI becomes a never-expiring dwell geofence, and a device location
 * becomes a search area with a given radius.
 */
package app.geofence2

import android.location.Location
import app.gps.model.GeofencingPoi
import app.backup.model2.SearchArea
import com.google.android.gms.location.Geofence
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation
import app.time.minutes

fun SearchArea.toSimpleLocation(): ISimpleLocation? {
    // If either coordinate is missing the result is null; for example, a latitude with a null
    // longitude gives null.
    return if (this.latitude != null && this.longitude != null) SimpleLocation(
        this.latitude!!,
        this.longitude!!
    ) else null
}

fun GeofencingPoi.toGeofence(): Geofence {
    // The request ID is built from the POI id and type, so geofence events can be matched back to
    // that POI.
    val requestId = GeofencePoiId(id, poiType).id
    return Geofence.Builder()
        // Set the request ID of the geofence. This is a string to identify this geofence.
        .setRequestId(requestId)

        .setCircularRegion( // Set the circular region of this geofence.
            position.latitude,
            position.longitude,
            radius.toFloat()
        )

        .setExpirationDuration(Geofence.NEVER_EXPIRE)

        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
        .setLoiteringDelay(minVisitTime.minutes().milliseconds.toInt())

        .build()
}

fun Location.toRegion(radius: Int): SearchArea {
    return SearchArea(latitude, longitude, radius)
}
