/*
 * Serializable latitude/longitude pair stored as floats; toString labels it Location, not
 * Location2.
 */
package app.dashboard.messages

import java.io.Serializable

data class Location2(val lat: Float, val lon: Float) : Serializable {
    override fun toString(): String {
        return "Location(lat=$lat, lon=$lon)"
    }
}
