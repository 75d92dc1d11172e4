/*
 * Narrows the POI list by map mode. Only NAVI mode removes the types rejected by isNaviPoi.
 */
package app.map.geometry

import app.events2.Poi
import app.poi.PoiType
import app.map.controller.MapFacadeImpl.MapMode

class PoiFilter(
    val type: MapMode
) {

    /**
     * In any mode other than NAVI, the same list is returned unchanged.
     */
    fun filterPois(pois: List<Poi>): List<Poi> =
        if (type != MapMode.NAVI) pois else pois.filter { p -> isNaviPoi(p) }

    fun isNaviPoi(poi: Poi): Boolean {
        // Any AdvertPoiType, including its subtypes, is rejected, as are the other listed types.
        // All other types pass.
        return when (poi.poiType) {
            is PoiType.FuelType, is PoiType.RestaurantType, is PoiType.AdvertPoiType,
            is PoiType.AdvertPoiType.AdvertPetrolStation, is PoiType.AttractionType, is PoiType.TollType -> false

            else -> true
        }
    }
}
