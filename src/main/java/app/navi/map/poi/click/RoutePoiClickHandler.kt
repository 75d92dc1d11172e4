/*
 * Handles a click on a POI-on-route element. It maps the POI category to a type id and posts a
 * marker-click PoiEvent. It then posts a NearbyPoisEvent, but only for petrol stations and
 * restaurants. A null item, or an item without a POI, posts nothing.
 */
package app.navi.map.poi.click

import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.events2.EventBus
import app.gps.model.PoiEvent
import app.layers.model.CoordinatePoi
import app.layers.model.RoutePoi
import app.poi.NearbyPoisEvent
import app.poi.PoiType
import app.route.model.PoiCategory

class RoutePoiClickHandler : LayerItemHandler<PoiOnRouteElement?>() {
    override fun onClick(item: PoiOnRouteElement?) {
        val advertPoi = item?.poi ?: return
        val type = when (advertPoi.poiType) {
            // Petrol stations report the same ElectroPetrolCategory type id as combined stations.
            // Electro and combined stations get a type id but no nearby-list event below.
            PoiCategory.PETROL_STATION -> PoiType.FuelType.ElectroPetrolCategory
            PoiCategory.ELECTRO_STATION -> PoiType.FuelType.ElectroCategory
            PoiCategory.ELECTRO_PETROL_STATION -> PoiType.FuelType.ElectroPetrolCategory
            PoiCategory.RESTAURANT -> PoiType.RestaurantType.NoRecommendationRestaurantCategory
            else -> PoiType.PoiGenericType
        }.typeId

        val nearbyPoisEvent = when (advertPoi.poiType) {
            PoiCategory.PETROL_STATION -> NearbyPoisEvent(listOf(CoordinatePoi(advertPoi)), false)
            PoiCategory.RESTAURANT -> NearbyPoisEvent(listOf(RoutePoi(advertPoi)), false)
            else -> null
        }

        EventBus.postEvent(PoiEvent(advertPoi.id, AdvertScreen.MAP_SCREEN, AdvertAction.MAP_MARKER_CLICK, type))

        nearbyPoisEvent?.let {
            EventBus.postEvent(it, false)
        }
    }
}
