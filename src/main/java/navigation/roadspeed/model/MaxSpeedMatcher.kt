/*
 * Matches a location to the nearest segment of a feature's line carrying a numeric maxspeed,
 * always as one-way so reversed travel never matches; cost stays Float.MAX_VALUE until
 * RoadMatcher.applySpeedModels scores it.
 */
package navigation.roadspeed.model

import com.mapbox.geojson.Feature
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import route.line.LineEquation

class MaxSpeedMatcher(val feature: Feature, location: ILocation, val coordinates: List<Coordinates>): PathMatcher(location) {

    private val oneWay = true
    override val segments = buildSegments()
    val maxSpeed : Int

    var cost: Float = Float.MAX_VALUE

    override val isDirected: Boolean get() = oneWay

    init {
        updateMatch()
        maxSpeed = feature.getNumberProperty("maxspeed").toInt()
    }

    /**
     * Fewer than two coordinates give an empty range, so no segments are built.
     */
    private fun buildSegments(): List<LineEquation>
        = (0..coordinates.size - 2)
        .map { LineEquation(coordinates[it], coordinates[it + 1]) }
}
