/*
 * Tracks which traffic-info POI and area IDs have been shown on the current route, and fetches
 * details for the next one not yet shown. Event-bus handlers fill two ID maps with -1 (not shown),
 * empty them when a RouteStub arrives, and stamp the current time when a TrafficInformationArea
 * event arrives. requestStaleItems picks one unshown ID and sends a details request through the
 * lazily built downloader. onSuccess turns the response into items, publishes the first as
 * selectedPoi and adds its ID to a shown list kept in preferences.
 */
package app.traffic.informing

import androidx.lifecycle.ViewModel
import app.events2.EventReceiver
import app.navigation.progress.RouteStub
import x.c.e.i.poi.PoiAreaIds
import app.log2.AppLogger.logWarning
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.traffic.message.RalleVikDetailsRequestMessage as RalleVikDetailsRequest
import app.traffic.message.TrafficPoisResponseParser
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.backup.model2.TrafficInfo
import app.prefs.setPref
import traffic.information.area.TrafficInformationArea
import app.util2.StateLiveData
import kotlinx.coroutines.Dispatchers

/**
 * View model of the traffic information screen
 */
class TrafficInfoNaviViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Traffic info poi IDs mapped to the time they were shown, -1 if not shown yet
     */
    private val MAP_TRAFFIC_INFO = hashMapOf<Long, Long>()
    /**
     * Area counterpart of the POI map: keyed by area ID, holding -1 until shown and then the shown
     * time in epoch milliseconds.
     */
    private val MAP_TRAFFIC_INFO_AREAS = hashMapOf<Long, Long>()

    /**
     * Current TrafficInformationItem
     */
    val selectedPoi =
        StateLiveData<TrafficInformationItem?>(null)

    /**
     * Mutable flag for loading state
     */
    val loadingState = StateLiveData(true)

    var enabled = false

    /**
     * The subscriptions are made when the view model is constructed, and the receiver is kept so
     * that onCleared can remove them all.
     */
    private val naviEventBus = EventReceiver()
        .subscribeSuspendTo(TrafficInformationArea::class.java, skipRetained = false) {
            onNaviEvent(it)
        }
        .subscribeSuspendTo(RouteStub::class.java, skipRetained = false) { obj ->
            MAP_TRAFFIC_INFO.clear()
            // A new route drops every tracked ID, shown timestamps included, so both maps start
            // over empty.
            MAP_TRAFFIC_INFO_AREAS.clear()
        }
        .subscribeSuspendTo(PoiAreaIds::class.java, skipRetained = false) { obj ->
            obj.poisID.forEach { poiId ->
                if (!MAP_TRAFFIC_INFO.containsKey(poiId)) {
                    // Only IDs not yet tracked are added, so an ID that is already shown keeps its
                    // timestamp and is not reset to -1.
                    MAP_TRAFFIC_INFO[poiId] = -1L
                }
            }

            obj.areasID.forEach { areaId ->
                if (!MAP_TRAFFIC_INFO_AREAS.containsKey(areaId)) {
                    MAP_TRAFFIC_INFO_AREAS[areaId] = -1L
                }
            }
        }

    /**
     * Built on the first downloadDetails call with this view model as listener, so onSuccess and
     * onNetworkFail receive the results.
     */
    private val downloader by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(TrafficPoisResponseParser::class.java)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    fun seedIds(poisID: List<Long>, areasID: List<Long>) {
        // Seeds only while both maps are empty, so once events have filled either map this call
        // does nothing; duplicate IDs collapse into one entry.
        if (MAP_TRAFFIC_INFO.size == 0 && MAP_TRAFFIC_INFO_AREAS.size ==0) {
            poisID.forEach {
                MAP_TRAFFIC_INFO[it] = -1L
            }

            areasID.forEach {
                MAP_TRAFFIC_INFO_AREAS[it] = -1L
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the event subscriptions so their handlers stop changing the maps once the view
        // model is discarded.
        naviEventBus.unsubscribeAll()
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        // Only failures of the details request are logged; other request types are ignored.
        when (request) {
            is RalleVikDetailsRequest -> logWarning("getRalleVikDetailsRequestMessage NetworkFail")
            else -> Unit
        }
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is TrafficPoisResponseParser -> {
                // The shown list is read from and written back to preferences, so it persists
                // beyond this view model.
                val trafficInfo = getPref<TrafficInfo>(PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST)
                val trafficInfoShownPoiList: ArrayList<Long> = trafficInfo.trafficInfoShownPois
                /**
                 * List of traffic info items
                 */
                val trafficInformationItemsList: MutableList<TrafficInformationItem> = arrayListOf()
                val pois: ArrayList<TrafficInformationItem> = arrayListOf()
                val areas: ArrayList<TrafficInformationItem> = arrayListOf()
                for (item in response.trafficPois) {
                    val currentItem = TrafficInformationItem(item)
                    pois.add(currentItem)
                }
                for (itemArea in response.trafficAreas) {
                    val currentItemArea = TrafficInformationItem(itemArea)
                    areas.add(currentItemArea)
                }
                // POIs come before areas, so first() is the first POI if there are any, otherwise
                // the first area; with 2 POIs and 1 area, the first POI is selected.
                trafficInformationItemsList.addAll(pois)
                trafficInformationItemsList.addAll(areas)
                if (trafficInformationItemsList.size > 0) {
                    selectedPoi.value = trafficInformationItemsList.first()
                    // The ID is added only once, and preferences are written only when the list
                    // actually grows.
                    if(!trafficInfoShownPoiList.contains(trafficInformationItemsList.first().id)){
                        trafficInfoShownPoiList.add(trafficInformationItemsList.first().id)
                        setPref<TrafficInfo>(PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST, TrafficInfo(trafficInfoShownPoiList))
                    }
                }
            }
            else -> Unit
        }
    }

    fun requestStaleItems(
        showPois: Boolean,
        showAreas: Boolean
    ) {
        // Each list ends up with at most one ID.
        val messageTrafPoiIDs = arrayListOf<Long>()
        val messageTrafAreasIDs = arrayListOf<Long>()
        var isAreaRequested = false

        if (showPois) {
            // When the POI map has any entries, areas are never checked, even if every POI is
            // already shown; areas are checked only when the POI map is empty.
            if (MAP_TRAFFIC_INFO.isNotEmpty()) {
                // The first entry still at -1 is taken in HashMap iteration order, which need not
                // match insertion order.
                val firstForNotSeenPoi = MAP_TRAFFIC_INFO.asSequence().filter {
                            entry: Map.Entry<Long, Long> ->
                        (entry.value == -1L)
                    }.firstOrNull()
                val messageTrafPoiID = firstForNotSeenPoi?.key

                if (messageTrafPoiID != null) {
                    messageTrafPoiIDs.add(messageTrafPoiID)
                }
            } else if(showAreas){
                val firstForNotSeenArea = MAP_TRAFFIC_INFO_AREAS.asSequence().filter {
                            entry: Map.Entry<Long, Long> ->
                        (entry.value == -1L)
                    }.firstOrNull()

                val mesgTrafAreasID = firstForNotSeenArea?.key

                if (mesgTrafAreasID != null) {
                    messageTrafAreasIDs.add(mesgTrafAreasID)
                    isAreaRequested = true
                }
            }
        } else {
            if(showAreas){

                val firstForNotSeenArea =  MAP_TRAFFIC_INFO_AREAS.asSequence().filter {
                            entry: Map.Entry<Long, Long> ->
                        (entry.value == -1L)
                    }.firstOrNull()

                val mesgTrafAreasID = firstForNotSeenArea?.key

                if (mesgTrafAreasID != null) {
                    messageTrafAreasIDs.add(mesgTrafAreasID)
                    isAreaRequested = true
                }
            }
        }

        // A request is sent only if an ID was found; an area request carries an empty POI list,
        // and a POI request carries an empty area list.
        if (isAreaRequested && messageTrafAreasIDs.isNotEmpty()) {
            downloadDetails(messageTrafPoiIDs, messageTrafAreasIDs)
        } else if(!isAreaRequested && messageTrafPoiIDs.isNotEmpty()){
            downloadDetails(messageTrafPoiIDs, messageTrafAreasIDs)
        }
    }

    fun downloadDetails(pois: List<Long>, areas: List<Long>) {
        val msg = RalleVikDetailsRequest(pois, areas)
        downloader.send(msg)
    }

    fun onNaviEvent(event: TrafficInformationArea){
        // Marks the ID as shown now; an ID not yet tracked is added directly with this timestamp.
        if(event.isArea){
            MAP_TRAFFIC_INFO_AREAS[event.id] = System.currentTimeMillis()
        }else{
            MAP_TRAFFIC_INFO[event.id] = System.currentTimeMillis()
        }

        // Clears the selection after the item has been reported as shown.
        selectedPoi.value = null
    }
}
