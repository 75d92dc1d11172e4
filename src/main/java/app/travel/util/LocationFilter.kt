package app.travel.util

import app.device.SpeedUtils
import kotlin.math.abs
import pl.lorletix.libraries.events.model.ILocation

class LocationFilter {
    private var lastLocation: ILocation? = null
    private var skippedCount = 0

    // Accepts the first location, locations close to the last accepted one,
    // and an outlier once more than three have been rejected in a row.
    fun accept(newLocation: ILocation?): Boolean {
        if (newLocation != null) {
            val last = lastLocation

            // The skip counter advances only when a fix fails both checks, so the fourth
            // consecutive outlier is accepted (1, 2, 3, then 4 > 3).
            if ((lastLocation == null || (last!!.distanceInMeters(newLocation) <= 1000 && SpeedUtils.msToKmh(abs(last.speed - newLocation.speed)) <= 40)) || ++skippedCount > 3) {
                lastLocation = newLocation
                skippedCount = 0
                return true
            }
        }
        return false
    }
}
