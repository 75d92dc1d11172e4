package app.alvitia

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.io.IOException

/**
 * For reverse geocoding; returns the first address found, or null.
 */
@Throws(IOException::class)
fun reverseGeocode(
    context: Context,
    latitude: Double,
    longitude: Double
): Address? {
    // Asks for at most one result; a null or empty result list yields null.
    return Geocoder(context).getFromLocation(latitude, longitude, 1)?.getOrNull(0)
}
