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

/**
 * Loads restaurant points. The request uses the restaurant category without recommendation.
 */
class StationsViewModel(configurator: ServiceCategoryConfigurator) : Detail3<RestaurantPoi>(configurator) {
    override fun onResponseReceived(response: PoiListsResponseMessage) {
        items.clear()
        items.addAll(response.restaurantPois.map { RestaurantPoi.fromProto(it) })
    }

    override fun createRequest(): PoiInAreaRequest {
        setCenterPoint(centerPoint)
        val bounds = boundingBox.toList().map { it.toCoordinates() }
        return PoiInAreaRequest(bounds, PoiType.RestaurantType.NoRecommendationRestaurantCategory.instance.typeId(), configurator.selectedValue)
    }

    override fun trackAnalytics() {
    }

    /**
     * The argument is not used. Filtering comes from the configurator, and the same filtered list
     * is both stored and posted.
     */
    override fun applyFilters(filters: List<Int>) {
        val filtered = configurator.pointsFilter(items)
        results.value = filtered
        EventBus.postEvent(PoisEvent(filtered), true)
    }
}
