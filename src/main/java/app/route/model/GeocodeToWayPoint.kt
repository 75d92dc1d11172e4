/*
 * Converts a geocode result into a new WayPoint, wrapping its label in RoadName and taking enabled
 * from isWayPoint.
 */
package app.route.model

import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.network.model.navi.WayPoint

fun GeocodeDescription.toWayPoint(): WayPoint {
    val point = WayPoint()
    point.coordinates = coordinates
    point.label = RoadName(this.label)
    point.enabled = this.isWayPoint
    return point
}
