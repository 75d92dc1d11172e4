/*
 * Turns a location into a GeocodeDescription by asking the Android Geocoder for at most one
 * address and copying the city, place and region from it. On both paths the result carries the
 * location's own coordinates, so callers get coordinates even when no text field is set.
 */
package app.util4

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.io.IOException
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.GeocodeDescription

/**
 * Wrapper class for providing geocoding methods.
 */
object AddressGeocoder {

    /**
     * Reverse geocodes location to GeocodeDescription object. If geocoding fails, GeocodeDescription coordinates must
     * always be set to [ILocation] coordinates.
     */
    fun reverseGeocode(context: Context, location: ILocation): GeocodeDescription {
        var addresses: List<Address>? = null
        try {
            // Only IOException is caught; other exceptions from the geocoder reach the caller. The
            // call can also return null, which the check below handles the same way as an empty
            // list.
            addresses = Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)
        } catch (ignored: IOException) {
            addresses = emptyList()
        }
        val geocodeDescription: GeocodeDescription
        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            geocodeDescription = GeocodeDescription()
            // The city falls back from locality to featureName, then to an empty string.
            geocodeDescription.cityName = address.locality ?: address.featureName ?: ""
            // Street "Main" with number "5" gives the place "Main 5". Otherwise the city name is
            // put before premises, and with neither present the place stays unset.
            if (address.thoroughfare != null && address.subThoroughfare != null) {
                geocodeDescription.placeName = address.thoroughfare + " " + address.subThoroughfare
            } else if (address.premises != null) {
                geocodeDescription.placeName = geocodeDescription.cityName + " " + address.premises
            }

            val adminArea = address.adminArea
            // The region is set only for a non-null, non-empty admin area.
            if (adminArea.isNullOrEmpty().not()) {
                geocodeDescription.region = adminArea
            }
            geocodeDescription.coordinates = location.toCoordinates()
        } else {
            geocodeDescription = GeocodeDescription()
            geocodeDescription.coordinates = location.toCoordinates()
        }
        return geocodeDescription
    }
}
