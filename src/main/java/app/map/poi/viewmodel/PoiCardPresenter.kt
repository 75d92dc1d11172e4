package app.map.poi.viewmodel

import android.util.Log
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.poi.PoiSearchEvent
import app.client.core.cards.ServiceCategory
import app.charging.model.ServiceStation
import app.device.geo.getBoundaryOrDefault
import app.events2.EventBus
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.network.messages.poi.PoiInAreaRequest
import app.network.messages.poi.PoiListsResponseMessage
import app.poi.PoiCategory
import app.poi.PoiType
import app.poi.PoisEvent
import app.poi2.ServiceStationPoi
import app.util4.toCoordinates

class PoiCardPresenter(configurator: ServiceCategory) : NearbyFilterViewModel<ServiceStationPoi>(configurator) {

    override fun trackAnalytics() {
        val configurator = getConfigurator()
        // Only the SOS workshop category posts this event; every other configurator returns
        // without logging.
        if (configurator !is ServiceCategory.WorkshopCategory.SosWorkshop) return
        val tag = "PoiCardAnalytics"
        Log.d(tag, "PoiCardAnalytics: poisCompleted size = ${getResults().value.orEmpty().size} initialRefresh = ${isFirstLoad()}")
        EventBus.postEvent(
            AnalyticsEvent(
                PoiSearchEvent(
                    results = getResults().value.orEmpty().size,
                    appliedFilters = configurator.sortMode,
                    initialLoad = isFirstLoad(),
                    poiType = PoiType.WORKSHOP_SOS
                ),
                action = AnalyticsAction.CARD_POI_SEARCH
            )
        )
    }

    override fun onResponseReceived(response: PoiListsResponseMessage) {
        val items = getItems()
        // Cleared first so the items hold only the latest response, not a merge with earlier
        // areas.
        items.clear()
        items.addAll(response.getServiceStationPois().map { ServiceStationPoi.fromProto(it) })
    }

    override fun createRequest(): PoiInAreaRequest {
        // The map location is stored as pending before the request is built, so it matches the
        // area being queried.
        setPendingLocation(getLastMapLocation())
        return PoiInAreaRequest(
            geoPolygon = getVisibleArea().getBoundaryOrDefault().map { it.toCoordinates() },
            poiTypeId = PoiCategory.Workshop.DefaultServiceCategory.instance.typeId(),
            filterValue = getConfigurator().selectedValue
        )
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        super.onSuccess(request, response)

        if (response is ObtainListPoiInfoResponseMessage) {
            // Only the first poi info is read. When the station is null, the download result is
            // set to null too.
            val station: ServiceStation? = ServiceStation.PARSER.fromJson(response.getPoiInfos().firstOrNull()?.getData())
            setSelectedPoiType(station)
            getDownloadResults().value = station?.position
        }
    }

    override fun applyFilters(filters: List<Int>) {
        // A POI is kept only if its tag values include every requested filter. An empty filter
        // list keeps all items.
        val filteredPois = getItems().filter { it.getTags().map { tag -> tag.value }.containsAll(filters) }
        val mappedPoints = getConfigurator().getPointsFilter().invoke(filteredPois)
        getResults().value = mappedPoints
        // The same list goes to the results and to the event bus, so both listeners see one
        // snapshot.
        EventBus.postEvent(PoisEvent(mappedPoints), true)
    }
}
