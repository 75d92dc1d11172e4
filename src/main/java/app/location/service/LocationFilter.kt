/*
 * Corrects each incoming location against the previously accepted one. A bearing more than 10
 * degrees off the value from distanceTo is overwritten. A jump of over 90 metres is replaced by
 * the previous location until the skip counter runs past three.
 */
package app.location.service

import app.log2.CrashReporter
import pl.lorletix.libraries.events.model.ILocation
import kotlin.math.abs

class LocationFilter {

    private var lastLocation: ILocation? = null
    /**
     * Starting at maxSkips lets the first far jump be accepted. After an accepted jump, the next
     * three far jumps are rejected, whether they come in a row or not.
     */
    private var skipCount = 3
    private val maxSkips = 3

    private val maxDistance = 90

    private fun isBearingDiffWithin(fromB: Double, toB: Double, deg: Int): Boolean {
        // Example: bearings of 350 and 10 give 340, which folds to 20.
        var diff = (abs(toB - fromB) % 360).toInt()
        if (diff > 180) diff = 360 - diff
        return diff <= deg
    }

    private fun filterDistance(location: ILocation): ILocation {
        val distance = lastLocation?.distanceInMeters(location) ?: 0
        return if (lastLocation != null && distance > maxDistance) {
            if (++skipCount > maxSkips) {
                skipCount = 0
                lastLocation = location
                location
            } else {
                CrashReporter.logException(NumberFormatException("Wrong distance between two samples dist: $distance"))
                lastLocation!!
            }
        } else {
            lastLocation = location
            location
        }
    }

    fun filter(location: ILocation): ILocation {
        if (lastLocation == null) {
            lastLocation = location
            return location
        }
        val bearing: Double = lastLocation!!.distanceTo(location)

        if (!isBearingDiffWithin(bearing, location.bearing.toDouble(), 10)) {
            CrashReporter.logException(NumberFormatException("Wrong bearing - calculated: $bearing actual: ${location.bearing}"))
            location.bearing = bearing.toFloat()
        }
        return filterDistance(location)
    }
}
