/*
 * Matches a location to a road feature and snaps it onto the nearest segment, then picks a speed
 * limit: applySpeedModels tries max-speed lines first, and applyPolygonSpeeds uses speed zones
 * only while chosenSpeed is still -1. computeSpeedGain compares the location's speed in km/h
 * against the chosen limit.
 */
package navigation.roadspeed.model

import app.device.SpeedUtils
import com.mapbox.geojson.Feature
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import route.line.LineEquation
import kotlin.math.abs

class RoadMatcher(coords: ArrayList<Coordinates>, val feature: Feature, location: ILocation) : PathMatcher(location)
{
    var featureId : String? = feature.id()
    override val segments = buildSegments(coords)
    /**
     * A missing oneway property counts as two-way, which lets updateMatch accept reversed travel.
     */
    private val oneWay: Boolean = feature.getBooleanProperty("oneway") ?: false

    override val isDirected: Boolean get() = oneWay

    val bearingWeight = 5
    val distanceWeight = 3

    var chosenSpeed = -1
    val snappedLocation: ILocation

    var searchRadius: Double

    private val minimumGain = 18

    init {
        updateMatch()
        // Requires at least one segment; snapping uses the segment chosen by updateMatch.
        snappedLocation = currentSegment.snapToLine(location)
        searchRadius = Double.MAX_VALUE
    }

    private fun isSimilarSpeed(speedModel: MaxSpeedMatcher) = (abs(speedModel.bearingDelta - bearingDelta) < 20)

    private fun buildSegments(coordinates: List<Coordinates>): List<LineEquation> {
        return (0..coordinates.size - 2).map {
            LineEquation(coordinates[it], coordinates[it + 1])
        }
    }

    private fun isCloseEnough(distance: Int) = distance < 30

    fun applySpeedModels(speedModels: List<MaxSpeedMatcher>) {
        speedModels.filter { speedModel ->
            speedModel.isOnRoute
        }.forEach { speedModel ->
            val distance: Int = speedModel.currentSegment.snapToLine(location).distanceInMeters(snappedLocation)
            if (isSimilarSpeed(speedModel) && isCloseEnough(distance)) {
                // Lower cost means a better match, e.g. bearing deltas differing by 10 and a 12 m
                // gap give 5*10 + 3*12 = 86.
                speedModel.cost = ((bearingWeight * abs(speedModel.bearingDelta - bearingDelta))
                    + (distanceWeight * abs(distance))).toFloat()
            }
        }
        // Models that are off route or fail the checks keep their earlier cost, Float.MAX_VALUE if
        // never scored, so only a best cost under 120 sets chosenSpeed.
        val sortedSpeeds = speedModels.sortedBy { it.cost }
        if (!sortedSpeeds.isNullOrEmpty() && sortedSpeeds[0].cost < 120.toFloat()) {
            chosenSpeed = sortedSpeeds[0].maxSpeed
        }
    }

    // If a max speed was already chosen, speed zones are skipped
    fun applyPolygonSpeeds(polygonsSpeed: List<SpeedZone>) {
        if (chosenSpeed != -1) {
            return
        }
        polygonsSpeed.forEach {
            it.matchLocation(snappedLocation)
        }
       val filteredList = ArrayList<SpeedZone>()
        polygonsSpeed.forEach {
            if (it.isInZone) {
                filteredList.add(it)
            }
        }
        if (filteredList.isNullOrEmpty())  {
            return
        }
        // The highest priority zone wins, and a priority of -1 leaves chosenSpeed unset.
        val sortedPolygons = filteredList.sortedByDescending { it.priority }
            if (sortedPolygons[0].priority != -1) {
                chosenSpeed = sortedPolygons[0].speed
            }
    }

    fun setSearchRadiusFactor(factor: Double) {
        searchRadius = factor
    }

    fun computeSpeedGain() : Int {
        val currentSpeed = SpeedUtils.msToKmh(location.speed)
        val speedGain = currentSpeed - chosenSpeed

        // Gains under minimumGain are reported as 0, e.g. 80 km/h against a 60 limit gives 20, but
        // 70 gives only 10 and so 0.
        return if (chosenSpeed == -1 || speedGain < minimumGain || speedGain < 0) { 0 }
            else speedGain
    }
}
