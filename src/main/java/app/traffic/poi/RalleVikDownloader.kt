/*
 * Collects a short trail of recent positions and sends it with the current route id as a traffic
 * POI inform request. Parsed responses are logged and republished as a PoiAreaIds event. A
 * 15-second ticker samples the best last location into a list of at most four positions.
 * updateLocation either completes that list with the live position or slides it forward, and then
 * sends the request. start wires up the ticker and subscribes to initialization events, and stop
 * undoes both.
 */
package app.traffic.poi

import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.events2.LastLocationStore
import x.c.e.i.poi.PoiAreaIds
import app.log2.AppLogger
import app.log2.CompositeLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.ticker.HandlerTicker
import app.ticker.Ticker
import app.traffic.message.RalleVikIdsResponseParser
import app.traffic.message.TrafficPoisInformRequestMessage as TrafficPoisInformRequest
import x.c.e.t.v.location.LocationUpdate
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import java.util.concurrent.TimeUnit

class RalleVikDownloader : RalleVikProvider(), Ticker.TickListener, Downloader.Listener<ProtobufRequest,
        ProtobufMessage> {

    /**
     * Set from each InitializedEvent received through the subscription made in start.
     */
    private var available: Boolean = false

    private var started: Boolean = false


    val tag = "RalleVikDownloader"

    /**
     * 15000 ms. It is used both as the ticker period and as the spacing unit for accepting
     * positions.
     */
    val intervalMillis = TimeUnit.SECONDS.toMillis(15).toInt()

    /**
     * Copied into every request; it stays null until a route id is set.
     */
    private var routeId: Long? = null

    var logger: CompositeLogger = ConsoleFileTagLogger(RalleVikDownloader::class.java.simpleName, "app-log.txt")

    private var poiStore = EventReceiver()

    /**
     * Shared by onTick, which fills it, and updateLocation, which completes or slides it. It holds
     * at most four entries, oldest first.
     */
    private var positions = ArrayList<LocationUpdate>()
    private var trafficProvider = HandlerTicker(intervalMillis)

    /**
     * Results arrive in onSuccess or onNetworkFail on this object.
     */
    private val downloader = Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(RalleVikIdsResponseParser::class.java)
            .withDelays(5, 5, 10)
            .build()

    // RalleVikProvider
    override val isAvailable: Boolean
        get() = false

    /**
     * Does nothing while fewer than three positions are stored. With three, the live position
     * becomes the fourth and the request is sent without any timing check.
     */
    override fun updateLocation(location: ILocation) {

        val position = LocationUpdate(Coordinates(location.latitude, location.longitude), System.currentTimeMillis())

        if (positions.size == 3) {
            positions.add(position)
            downloader.send(TrafficPoisInformRequest(positions, routeId))
        } else if (positions.size == 4) {
            logger.write("traffic informing - send request")
            for (pos in positions){
                logger.write("traffic informing - send request last position: "+
                        pos.coordinates.latitude+" , " +pos.coordinates.longitude+ " TIME: "+pos.time)

            }

            // For example, if the last stored time is 100000, a live position at 110000 sends the
            // stored four unchanged and is discarded. At 120000 the window slides forward, and at
            // 140000 nothing is sent.
            if (position.time - (positions.last().time) <= intervalMillis) {
                downloader.send(TrafficPoisInformRequest(positions, routeId))
            } else if(position.time in (positions.last().time + intervalMillis)..(positions.last().time + intervalMillis *2)  ) {

                // Drops the oldest position so the window stays at four.
                positions.removeAt(0)
                positions.add(position)
                downloader.send(TrafficPoisInformRequest(positions, routeId))
            }
        }
    }

    // Keeps up to four positions, each taken one to two intervals after the previous one.
    override fun onTick(period: Int) {
        val lastLocation = LastLocationStore.bestLocation
        if (lastLocation != null) {
            val position = LocationUpdate(Coordinates(lastLocation.latitude, lastLocation.longitude), System.currentTimeMillis())
            // When the list is full, the oldest entry is dropped before the new sample is checked.
            // If the sample is then rejected, the list is left with three entries.
            if (positions.size >= 4) {
                positions.removeAt(0)
            }
            if (positions.isEmpty()) {
                positions.add(position)
            } else {
                // The range is inclusive. If the last sample is at 30000, only times from 45000 to
                // 60000 are accepted.
                if(position.time in (positions.last().time + intervalMillis)..(positions.last().time + intervalMillis*2)) {
                    positions.add(position)
                }
            }
        }
    }

    override fun start() {
        super.start()
        // The ticker is initialized before this object is set as its listener.
        trafficProvider.init()
        trafficProvider.setListener(this)
        started = true

        poiStore.subscribeSuspendTo(InitializedEvent::class.java, false) { event ->
            available = event.isInitialized
        }

    }

    override val isStarted: Boolean
        get() = started


    fun reset() {
    }


    override fun setRouteId(routeId: Long?) {
        this.routeId = routeId
    }

    /**
     * Stops the ticker and drops every event subscription, so availability stops updating.
     */
    override fun stop() {
        super.stop()
        trafficProvider.stop()
        started = false
        poiStore.unsubscribeAll()
    }

    /**
     * Failures are ignored here and nothing is rescheduled.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
    }

    /**
     * Only responses parsed as RalleVikIdsResponseParser are handled. Each POI id and area id is
     * logged before both lists are posted together on the event bus.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is RalleVikIdsResponseParser) {
            logger.write("traffic informing - Get TrafficPoisInformResponseMessage pois size:" + response.ralleVikIds.size + " areas size: " + response.trafficAreaIds.size)
            AppLogger.logDebug("traffic pois inform response message pois size:" + response.ralleVikIds.size + " areas size: " + response.trafficAreaIds.size)
            response.ralleVikIds.forEach {
                logger.write("traffic pois inform response message POI id: " + it)
            }
            response.trafficAreaIds.forEach {
                logger.write("traffic pois inform response message AREA id: " + it)
            }
            EventBus.postEvent(PoiAreaIds(response.ralleVikIds, response.trafficAreaIds), false)
        }
    }
}
