/*
 * Judges driving speed through a speed-limit POI's measuring area. Fixes are stored per POI id
 * while the POI is within maxDistance. When a POI with stored history is reported farther away,
 * the fix closest to the POI is converted to km/h and a SpeedPoiInfo with the verdict is posted.
 * The history for that POI is then dropped and its id is remembered in lastPoiId. isOmitted
 * returns true only when it posts a verdict or when the POI is the last one judged.
 */
package x.c.h.b.a.e.u.s.g.h.checkpoint

import app.device.SpeedUtils
import app.events2.EventBus
import app.log2.AppLogger
import app.map.identity.SpeedPoiInfo
import app.poi.model2.AbstractPoi
import app.poi.speedchecker.SpeedLimitPoi
import pl.lorletix.libraries.events.model.ILocation

class SpeedCheckPoiAnalyzer : PoiAnalyzer() {
    private val maxDistance = 50

    private val historyByPoiId = HashMap<Long, MutableList<ILocation>>()

    /**
     * The value -1 means no POI has been judged yet. Only the most recent judged id is kept, so
     * judging another POI re-enables this one.
     */
    private var lastPoiId: Long = -1L

    private fun findClosestLocation(poiLocation: ILocation, historyLocations: List<ILocation>) : ILocation? {
        var closestLocation: ILocation? = null
        // An empty list leaves the result null.
        var smallestDistance = Int.MAX_VALUE

        for (rs in historyLocations) {
            val distance = rs.distanceInMeters(poiLocation)
            if (distance < smallestDistance) {
                smallestDistance = distance
                closestLocation = rs
            }
        }
        return closestLocation
    }

    override fun isOmitted(location: ILocation, poi: SpeedLimitPoi): Boolean {
        var result = false

        if (poi.id == lastPoiId) return true

        val history = historyByPoiId[poi.id]

        // The boundary is inclusive: exactly 50 still counts as inside.
        if (poi.distance <= maxDistance) {
            AppLogger.logDebug("SpeedCheckPoiAnalyzer Obszar pomiarowy id: ${poi.id}")
            val locations: MutableList<ILocation> = if (history != null)
                history else
                    ArrayList<ILocation>().apply { historyByPoiId[poi.id] = this }

            locations.add(location)

            historyByPoiId[poi.id] = locations
        } else if (history != null) {

            // Left the measuring area: judge the speed recorded closest to the POI
            val closestFix = findClosestLocation(poi.location, history)

            // An entry exists only after a fix was added, so history is non-empty and the closest
            // fix is non-null.
            val speedInKmh = SpeedUtils.msToKmh(closestFix!!.speed)
            // Below a 100 limit there is a 10 km/h tolerance: at limit 50, 60 is forgiven and 61
            // is not. At limit 100 or above there is no tolerance, so 101 at 100 is not forgiven.
            val isForgiven = if (poi.speedLimit < 100) speedInKmh <= poi.speedLimit + 10 else speedInKmh <= poi.speedLimit

            EventBus.postEvent(SpeedPoiInfo(speedInKmh, poi.speedLimit, poi, isForgiven), false)
            historyByPoiId.remove(poi.id)
            lastPoiId = poi.id
            result = true
        }

        // The logged size counts the POIs that currently have recorded fixes.
        AppLogger.logDebug("SpeedCheckPoiAnalyzer analyzedPoisMap.size() = ${historyByPoiId.size}")

        return result
    }

    override val informStatus: AbstractPoi?
        get() = null

    companion object {
        private const val TAG = "SpeedCheckPoiAnalyzer"
    }
}
