/*
 * Holds one speed zone from a polygon feature with its speed and priority, and matchLocation sets
 * isInZone when a snapped location falls inside the geometry. isInZone is only ever set to true,
 * never cleared, and matchLocation always returns null.
 */
package navigation.roadspeed.model

import app.gps.model.Polygon2
import app.permission.PolygonContainment
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Polygon
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates

class SpeedZone(val feature: Feature) {

    private val defaultSpeed = 50
    var speed: Int = feature.getProperty("speed").asInt
    val priority: Int = feature.getProperty("priority").asInt
    var isInZone : Boolean = false

    init {
        // A speed of -1 in the feature means the default of 50.
        if (speed == -1) speed = defaultSpeed
    }

    fun matchLocation(snappedLocation: ISimpleLocation) : Polygon2? {

        val geometry = feature.geometry()

        if (geometry is Polygon) {
            val coordinates = geometry.coordinates() ?: return null
            val polygons = coordinates
                .asSequence()
                .map {
                    it.map { point ->
                        Coordinates(point.latitude(), point.longitude())
                    }
                }
            // Each ring, holes included, is tested as its own polygon, and the first ring
            // containing the point marks the zone.
            for (polygon in polygons) {
                if (PolygonContainment.containsCoordinates(Polygon2(polygon.toMutableList()), snappedLocation.latitude, snappedLocation.longitude)) {
                    isInZone = true
                    return null
                }
            }
        }

        else if (geometry is MultiPolygon) {
            val coordinates = geometry.coordinates()
            for (it in coordinates) {
                val coordinatesList = ArrayList<Coordinates>()

                // Once a polygon contains the point, the remaining polygons are skipped; other
                // geometry types leave isInZone unchanged.
                if (isInZone) break
                for (tmp in it) {
                    for (point in tmp) {
                        coordinatesList.add(Coordinates(point.latitude(), point.longitude()))
                    }
                    if (PolygonContainment.containsCoordinates(Polygon2(coordinatesList), snappedLocation.latitude, snappedLocation.longitude)) {
                        isInZone = true
                        break
                    }
                }
            }
        }
        return null
    }
}
