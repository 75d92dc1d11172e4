/*
 * Converts network Coordinates into a SimpleGeoPoint, keeping latitude before longitude.
 */
package route.adapter

import app.navigation.point.SimpleGeoPoint
import pl.lorletix.libraries.network.model.Coordinates

fun Coordinates.toLocation() = SimpleGeoPoint(latitude, longitude)
