/*
 * Loads attraction-type points for the configured Solroren category within the map boundary and
 * publishes them. createRequest builds the area request, and onResponseReceived replaces poiData
 * with the parsed points. applyFilters hands them to the configurator's pointsFilter, stores the
 * result and posts it as a PoisEvent.
 */
package app.map.poi.viewmodel

import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.client.core.cards.ServiceCategory
import app.coroutine.lifecycle.toList
import app.events2.EventBus
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi2.SolrorenPoi
import app.util4.toCoordinates

class SolrorenPresenter(configurator: ServiceCategory) : NearbyFilterViewModel<SolrorenPoi>(configurator) {

    override fun onDataChanged() {
        // Only the SolrorenInstance configurator sends this event; other car wash configurators
        // skip it.
        if (configurator !is ServiceCategory.SolrorenCategory.SolrorenInstance) return
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_MAP.actionId),
                action = AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    override fun createRequest(): PoiInAreaRequest {
        pendingLocation = lastCenterLocation
        return PoiInAreaRequest(
            boundingBoxPoints = getBoundaryOrDefault().toList().map { it.toCoordinates() },
            poiType = PoiType.AttractionType.typeId,
            poiSubtype = configurator.selectedValue
        )
    }

    override fun onResponseReceived(response: PoiListsResponseMessage) {
        val items = poiData
        // Cleared first, so a response replaces earlier points rather than adding to them.
        items.clear()
        items.addAll(response.solroRenPois.map { SolrorenPoi.fromProto(it) })
    }

    override fun applyFilters(filters: List<Int>) {
        // All of poiData goes to pointsFilter, so the result is shaped by the configurator alone.
        val mappedPoints = configurator.pointsFilter.invoke(poiData)
        results.value = mappedPoints
        EventBus.postEvent(PoisEvent(mappedPoints), true)
    }
}
