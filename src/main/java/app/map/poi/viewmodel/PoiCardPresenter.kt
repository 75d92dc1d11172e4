/*
 * Loads workshop points of interest inside the current map boundary and publishes the filtered
 * list. createRequest builds the area request, and onResponseReceived replaces poiData with the
 * parsed stations. applyFilters narrows them by tag, passes them through the configurator's
 * pointsFilter, stores the result and posts it on the EventBus. onSuccess also reads a poi info
 * response into selectedPoiType and downloadResults, while onDataChanged sends search analytics
 * for the SOS workshop configurator only.
 */
package app.map.poi.viewmodel

import android.util.Log
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.poi.PoiSearchEvent
import app.client.core.cards.ServiceCategory
import app.charging.model.ServiceStation
import app.coroutine.lifecycle.toList
import app.events2.EventBus
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi2.ServiceStationPoi
import app.util4.toCoordinates

class PoiCardPresenter(configurator: ServiceCategory) : NearbyFilterViewModel<ServiceStationPoi>(configurator) {

    override fun onDataChanged() {
        if (configurator !is ServiceCategory.WorkshopCategory.SosWorkshop) return
        val tag = "PoiCardAnalytics"
        Log.d(tag, "PoiCardAnalytics: poisCompleted size = ${results.value.orEmpty().size} initialRefresh = ${isFirstLoad()}")
        EventBus.postEvent(
            AnalyticsEvent(
                PoiSearchEvent(
                    poiCount = results.value.orEmpty().size,
                    entranceSource = configurator.sortMode,
                    initialSearch = isFirstLoad(),
                    poiType = app.analytics.poi.PoiType.WORKSHOP_SOS
                ),
                action = AnalyticsAction.CARD_POI_SEARCH
            )
        )
    }

    override fun onResponseReceived(response: PoiListsResponseMessage) {
        val items = poiData
        // Cleared first, so each response replaces the list instead of adding to it.
        items.clear()
        items.addAll(response.serviceStationPois.map { ServiceStationPoi.fromProto(it) })
    }

    override fun createRequest(): PoiInAreaRequest {
        pendingLocation = lastCenterLocation
        return PoiInAreaRequest(
            boundingBoxPoints = getBoundaryOrDefault().toList().map { it.toCoordinates() },
            poiType = PoiType.WorkshopType.DefaultServiceCategory.typeId,
            poiSubtype = configurator.selectedValue
        )
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // Base handling runs before the poi info branch below.
        super.onSuccess(request, response)

        if (response is ObtainListPoiInfoResponseMessage) {
            // Only the first poi info is read. When the station or its position is null, no
            // download result is posted.
            val station: ServiceStation? = ServiceStation.PARSER.fromJson(response.poiInfos.firstOrNull()?.data)
            // Assigned even when null, so a failed parse clears an earlier station.
            selectedPoiType = station
            station?.position?.let { downloadResults.post(it) }
        }
    }

    override fun applyFilters(filters: List<Int>) {
        // A POI stays only if its tag values include every filter id. Filters [2, 5] keep tags [1,
        // 2, 5] and drop [2], and empty filters keep all.
        val filteredPois = poiData.filter { it.tags.map { tag -> tag.value }.containsAll(filters) }
        val mappedPoints = configurator.pointsFilter.invoke(filteredPois)
        results.value = mappedPoints
        EventBus.postEvent(PoisEvent(mappedPoints), true)
    }
}
