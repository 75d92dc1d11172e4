/*
 * Drops POIs farther than DISTANCE_LIMIT_M from the current location unless their type is exempt.
 * filterByDistance reads the location retained on EventBus, checks each POI with isFilterable, and
 * logs the list size before and after.
 */
package app.map.geometry

import app.events2.EventBus
import app.events2.Poi
import app.location.status.CurrentLocationEvent
import app.poi.PoiType
import app.log2.AppLogger

class DistanceFilter {

    fun filterByDistance(pois: List<Poi>): List<Poi> {
        // If no event is retained, or its location is null, the input list is returned unfiltered.
        val location = EventBus.getRetainedOfType(CurrentLocationEvent::class.java)?.location ?: return pois

        val filtered = pois.filter { poi ->
            val filterable = isFilterable(poi)

            // A POI is kept when its type is exempt or its distance is at most the limit. The test
            // is strict, so a filterable POI at 2500 stays and one at 2501 is dropped.
            !(filterable && location.distanceInMeters(poi.simpleLocation) > DISTANCE_LIMIT_M)
        }

        AppLogger.logDebug("FILTER_TESTS - DISTANCE FILTER - pre: " + pois.size + ", post: " + filtered.size)
        return filtered
    }

    /**
     * The listed types return false, which keeps them at any distance.
     */
    private fun isFilterable(poi: Poi) = when (poi.poiType) {
        is PoiType.UnknownType, is PoiType.CustomPoiType, is PoiType.AdvertPoiType.AdvertProfiAuto,
        is PoiType.RestaurantType, is PoiType.WorkshopType,
        is PoiType.FuelType, is PoiType.CameraType,
        is PoiType.TollType, is PoiType.AttractionType -> false
        else -> true
    }

    companion object {
        const val DISTANCE_LIMIT_M = 2500
    }
}
