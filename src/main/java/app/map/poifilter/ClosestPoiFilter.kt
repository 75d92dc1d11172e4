/*
 * Keeps only the POIs within 500 metres of the last best location, writes each one's computed
 * distance into it, and returns them sorted nearest first. The filter is always active and needs
 * no setup or teardown. When no location is known, every POI passes without a distance update and
 * is sorted by whatever distance it already carries.
 */
package app.map.poifilter

import app.events2.LastLocationStore
import app.events2.Poi
import app.log2.AppLogger
import pl.lorletix.libraries.events.model.ISimpleLocation

class ClosestPoiFilter : AbstractPoiFilter() {
    override fun isActive(): Boolean {
        return true
    }

    override fun initialize() = Unit

    class DistanceComparator : Comparator<Poi> {
        override fun compare(o1: Poi, o2: Poi): Int {
            return o1.distance.compareTo(o2.distance)
        }
    }

    val MAX_DISTANCE = 500

    override fun filterPois(pois: List<Poi>): List<Poi> {
        val result = mutableListOf<Poi>()
        val lastLocation: ISimpleLocation? = LastLocationStore.bestLocation

        for (poi in pois) {
            if (lastLocation != null && accepts(poi)) {
                val location = poi.location
                val distanceInMeters = lastLocation.distanceInMeters(location)
                poi.setDistance(distanceInMeters.toInt())
                // The comparison is inclusive and uses the unrounded distance, so a POI at exactly
                // 500.0 is kept.
                if (distanceInMeters <= MAX_DISTANCE) {
                    result.add(poi)
                }
            } else {
                result.add(poi)
            }
        }

        AppLogger.logDebug("FILTER_TESTS - CLOSEST FILTER - pre: ${pois.size}, post: ${result.size}")
        return result.sortedWith(DistanceComparator())
    }

    override fun accepts(poi: Poi): Boolean {
        return true
    }

    override fun uninitialize() = Unit
}
