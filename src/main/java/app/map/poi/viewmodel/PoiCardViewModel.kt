/*
 * Loads technical-control POIs for the current map bounds, keeps the configurator's filtered
 * subset in results and posts it as a PoisEvent. For the SKP category it also reports each data
 * change as a card search analytics event.
 */
package app.map.poi.viewmodel

import android.util.Log
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.poi.PoiEntranceSource
import app.analytics.poi.PoiSearchEvent
import app.client.core.cards.ServiceCategory as ServiceCategoryConfigurator
import app.coroutine.lifecycle.toList
import app.events2.EventBus
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi2.ServiceStationPoi
import app.util4.toCoordinates

class PoiCardViewModel(configurator: ServiceCategoryConfigurator) : NearbyFilterViewModel<ServiceStationPoi>(configurator) {
    override fun onResponseReceived(response: PoiListsResponseMessage) {
        poiData.clear()
        poiData.addAll(response.technicalControlPois.map { ServiceStationPoi.fromProto(it) })
    }

    override fun createRequest(): PoiInAreaRequest {
        pendingLocation = lastCenterLocation
        val bounds = getBoundaryOrDefault().toList().map { it.toCoordinates() }
        return PoiInAreaRequest(bounds, PoiType.CameraType.UnknownTechnicalControlCategory.typeId, configurator.selectedValue)
    }

    override fun onDataChanged() {
        // Only the SkpTechnicalControl configurator produces analytics; other categories leave
        // this a no-op.
        if (configurator is ServiceCategoryConfigurator.TechnicalControlCategory.SkpTechnicalControl) {
            Log.d("PoiCardAnalytics", "PoiCardAnalytics: poisCompleted size = ${results.value?.size ?: 0} initialRefresh = ${isFirstLoad()}")
            // The count falls back to 0 when results is still null, and the entrance source is
            // always PUSH.
            EventBus.postEvent(
                AnalyticsEvent(
                    PoiSearchEvent(
                        results.value?.size ?: 0,
                        PoiEntranceSource.PUSH,
                        isFirstLoad(),
                        app.analytics.poi.PoiType.TECHNICAL_CONTROL_SKP
                    ),
                    AnalyticsAction.CARD_POI_SEARCH
                )
            )
        }
    }

    override fun applyFilters(filters: List<Int>) {
        // The filter runs over the full poiData, so each call starts from the last response.
        val filtered = configurator.pointsFilter(poiData)
        results.value = filtered
        EventBus.postEvent(PoisEvent(filtered), true)
    }
}
