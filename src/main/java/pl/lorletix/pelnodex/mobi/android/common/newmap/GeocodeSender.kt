/*
 * Posts one selected geocode for the stored coordinates to the EventBus, wrapped in a
 * CalculateWaypointEvent; invoke simply delegates to sendGeocode.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap

import pl.lorletix.libraries.events.geocode.EventGeocode
import pl.lorletix.libraries.network.model.Coordinates
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.geo.toPelnodexLocation

class GeocodeSender(
    private val coordinates: Coordinates
): Function0<Unit> {

    override fun invoke() {
        sendGeocode()
    }

    fun sendGeocode() {
        // Each call builds a fresh EventGeocode, so repeated calls post separate events.
        val geocode = EventGeocode()
        geocode.location = coordinates.toPelnodexLocation()
        geocode.isSelected = true
        EventBus.postEvent(CalculateWaypointEvent(listOf(geocode)), false)
    }

}
