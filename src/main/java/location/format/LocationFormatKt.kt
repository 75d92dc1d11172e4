/*
 * Formats a location as "lat, lon", cutting each number's text to lenght characters.
 */
package location.format

import pl.lorletix.libraries.events.model.ILocation

fun ILocation.formatCoordinates(lenght: Int = 9) = "${latitude.toString().take(lenght)}, ${longitude.toString().take(lenght)}"
