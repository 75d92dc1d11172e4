/*
 * Builds a PelnodexLocation that copies latitude, longitude, bearing and altitude. Inside apply,
 * the labelled receiver reads the source location, while plain this refers to the new object.
 */
package location.geometry

import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation

fun ISimpleLocation.toPelnodexLocation() = PelnodexLocation("", latitude, longitude).apply {
    this.bearing = this@toPelnodexLocation.bearing
    this.altitude = this@toPelnodexLocation.altitude
}
