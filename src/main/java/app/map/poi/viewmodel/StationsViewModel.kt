/*
 * Loads restaurant POIs for the current map bounds, requesting the no-recommendation restaurant
 * type id with the configurator's selected value. It publishes the configurator's filtered subset
 * both into results and as a PoisEvent.
 */
package app.map.poi.viewmodel

import app.client.core.cards.ServiceCategory as ServiceCategoryConfigurator
import app.coroutine.lifecycle.toList
import app.events2.EventBus
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi2.RestaurantPoi
import app.util4.toCoordinates

class StationsViewModel(configurator: ServiceCategoryConfigurator) : NearbyFilterViewModel<RestaurantPoi>(configurator) {
    override fun onResponseReceived(response: PoiListsResponseMessage) {
        // Each response replaces the previous list rather than adding to it.
        poiData.clear()
        poiData.addAll(response.restaurantPois.map { RestaurantPoi.fromProto(it) })
    }

    override fun createRequest(): PoiInAreaRequest {
        pendingLocation = lastCenterLocation
        val bounds = getBoundaryOrDefault().toList().map { it.toCoordinates() }
        return PoiInAreaRequest(bounds, PoiType.RestaurantType.NoRecommendationRestaurantCategory.typeId, configurator.selectedValue)
    }

    override fun onDataChanged() {
    }

    /**
     * Filtering always starts from the full poiData of the last response.
     */
    override fun applyFilters(filters: List<Int>) {
        val filtered = configurator.pointsFilter(poiData)
        results.value = filtered
        EventBus.postEvent(PoisEvent(filtered), true)
    }
}
