/*
 * Holds one autopay gate's position, bearing and promotion flag, and decides whether a location
 * report fits the gate's direction. isInsideGate builds an angle window of 30 degrees either side
 * of the gate bearing and splits it into two pieces when it crosses 0/360. Two values taken from
 * the location must both fall in that window.
 */
package app.highway.autopay

import app.log2.AppLogger
import app.util4.toSimpleLocation
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import java.io.Serializable

class AutopayGate(
    val id: Int = 0,
    val name: String = "",
    val coords: Coordinates = Coordinates(),
    val bearing: Int = 0,
    val isPromotion: Boolean = false
) : Serializable {

    // Both the direction towards the gate and the driving direction must lie within 30 degrees of the gate's bearing.
    fun isInsideGate(location: ILocation): Boolean {
        var differenceBearing = location.distanceTo(coords.toSimpleLocation()).toInt();
        val locationBearing = location.bearing.toInt();

        // Shifts a negative value up by 360 so it can be matched against windows that run from 0
        // to 360.
        if (differenceBearing < 0) differenceBearing += 360;

        // Bearings of exactly 30 and 330 take this branch because it is checked first. For bearing
        // 90, both values must lie in 60..120.
        if (bearing in 30..330) {
            AppLogger.logDebug("AutopayGates is in Bearing :" + (bearing - 30) + " "+ (bearing + 30))
            return ((differenceBearing <= bearing + 30) && (bearing - 30 <= differenceBearing)
                    && (locationBearing <= bearing + 30) && (bearing - 30 <= locationBearing))

      } else if (bearing in 0..30) {
                // This window wraps below zero: for bearing 10, a value passes when it is in
                // 340..360 or 0..40.
                AppLogger.logDebug("AutopayGates is in Bearing :" + (360 + bearing - 30) + " "+ (bearing + 30))
                return (((360 + bearing - 30 <= differenceBearing && differenceBearing <= 360) ||
                        (differenceBearing >= 0 && differenceBearing <= bearing + 30))
                        && ((360 + bearing - 30 <= locationBearing && locationBearing <= 360) ||
                        (locationBearing >= 0 && locationBearing <= bearing + 30)))

    } else if (bearing in 330..360) {
            // This window wraps above 360: for bearing 350, a value passes when it is in 320..360
            // or 0..20.
            AppLogger.logDebug("AutopayGates is in Bearing :" + (bearing - 30) + " "+ (bearing - 360 + 30))
            return (((bearing - 30 <= differenceBearing && differenceBearing <= 360) ||
                    (differenceBearing >= 0 && differenceBearing <= bearing - 360 + 30))
                    && ((bearing - 30 <= locationBearing && locationBearing <= 360) ||
                    (locationBearing >= 0 && locationBearing <= bearing - 360 + 30)))
    }
    // Reached only for bearings below 0 or above 360, which never match.
    return false
    }
}
