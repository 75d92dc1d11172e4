/*
 * Location helpers that sort POIs by distance from the last known location and convert
 * Coordinates.
 */
package app.geo

import app.events2.LastLocationStore
import app.events2.Poi
import app.geocode2.GeoMath
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates

// Without a known current location every distance counts as 0.
fun <T : Poi> List<T>.sortByDistance(): List<T> {
    return sortedBy { l ->
        LastLocationStore.bestLocation?.let {
            // Distance is truncated to whole meters, and sortedBy is stable, so POIs within the
            // same meter keep their input order.
            GeoMath.distanceMetersDouble(it, l.location).toInt()
        } ?: 0
    }
}

/**
 * The first argument is always an empty string. Latitude and longitude are passed through
 * unchanged.
 */
fun Coordinates.toPelnodexLocation(): PelnodexLocation {
    return PelnodexLocation("", latitude, longitude)
}
