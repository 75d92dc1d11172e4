/*
 * Renders coordinates as one "latitude, longitude" string.
 */
package app.gps.model

import pl.lorletix.libraries.network.model.Coordinates

fun Coordinates.formatCoordinates(lenght: Int = 9): String {
    // take cuts the text without rounding, so 52.2296756 with length 9 becomes 52.229675.
    return latitude.toString().take(lenght) + ", " + longitude.toString().take(lenght)
}
