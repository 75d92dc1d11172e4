package app.geocode

import java.io.Serializable

/**
 * A latitude/longitude pair passed between the place pickers and the geocoder.
 */
data class Coordinates2(val latitude: Double, val longitude: Double) : Serializable
