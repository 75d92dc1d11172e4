/*
 * Connects a map screen to live location events, to remote track details and to location samples
 * stored locally. initialize stores the listener and subscribes to CurrentLocationEvent on the
 * main dispatcher, passing on each non-null location. requestTrackDetails sends a
 * TrackDetailDataRequest, and its response comes back through onSuccess as a TrackModel; failures
 * are only logged. getBackupTrackLocation rebuilds a track from the stored samples and names its
 * destination by reverse geocoding the last sample. release drops the location subscriptions.
 */
package app.prirenor.map

import android.content.Context
import android.location.Address
import android.location.Geocoder
import app.crashlog.feature.ConsoleFileTagLogger
import app.drive.stats.TravelStatisticsHolder
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.CurrentLocationEvent
import app.log2.CompositeLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.messages.tracklist.TrackDetailDataRequest
import app.network.messages.tracklist.TracksDataResponse
import app.road.dao.RoadLocationSamplesEntity
import app.road.dao.TrackModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.features.prirenor.roadstatistics.database.RoadLocationSamplesDatabase
import java.io.IOException

class PrireNorMapInteractor(val context: Context) : Downloader.Listener<ProtobufRequest, TracksDataResponse> {

    private val database = RoadLocationSamplesDatabase.getDatabase(context.applicationContext)
    private val geocoder = Geocoder(context)

    private var listener: PrireNorMapListener? = null
    /**
     * Created on first use, which is initialize or release, with this interactor as its owner.
     */
    private val locationService: EventReceiver by lazy { EventReceiver(this) }
    private val logger: CompositeLogger = ConsoleFileTagLogger("PrireNorMapInteractor()", "pelnodex-log.txt")

    private val trackRequester = Downloader.Builder(this)
        .withResponseClasses(TracksDataResponse::class.java)
        .build()

    fun unregisterEventListener() {
        // Acts on the global EventBus and not on locationService, so it works independently of
        // release.
        EventBus.clearObservable(TravelStatisticsHolder::class.java)
    }

    /**
     * Asks for at most one address; an IOException becomes null so the caller falls back to
     * coordinates.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double): List<Address>? {
        return try {
            geocoder.getFromLocation(latitude, longitude, 1)
        } catch (ignored: IOException) {
            null
        }
    }

    private fun assignLocality(trackModel: TrackModel, location: RoadLocationSamplesEntity) {
        val data = reverseGeocode(location.roadRequest.latitude, location.roadRequest.longitude)
        // Uses the locality only when the first address has one, otherwise the sample's
        // formatCoordinates(6) text.
        trackModel.destination = if (data != null && data.isNotEmpty() && data[0].locality != null)
            data[0].locality else location.roadRequest.formatCoordinates(6)
    }

    /**
     * Runs on the IO dispatcher because both the Room query and the geocoder block; it mutates
     * trackModel in place and leaves it untouched when no samples match. The samples come in
     * ascending id order, so last() is the most recently inserted one.
     */
    suspend fun getBackupTrackLocation(trackModel: TrackModel) = withContext(Dispatchers.IO) {
        database.locationSamplesDao().getByUuid(trackModel.uuid)?.let {
            if (it.isNotEmpty()) {
                trackModel.updateFromRoadLocations(it)
                assignLocality(trackModel, it.last())
            }
        }
    }

    fun initialize(prireNorMapListener: PrireNorMapListener) {
        listener = prireNorMapListener
        // subscribe in the UI thread
        locationService.withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(CurrentLocationEvent::class.java, false) { event -> dispatchLocation(event) }
    }

    fun dispatchLocation(event: CurrentLocationEvent) {
        event.location?.let {
            listener?.onNewLocation(it)
        }
    }

    override fun onSuccess(request: ProtobufRequest, response: TracksDataResponse) {
        val track = response.track
        listener?.onTrackDetails(TrackModel(track))
    }

    /**
     * Returns at once; the result arrives later through onSuccess, onCustomError or onNetworkFail.
     */
    fun requestTrackDetails(uuid: String) {
        val trackRequest = TrackDetailDataRequest(uuid)
        logger.write("sending request data - $trackRequest")
        trackRequester.send(trackRequest)
    }

    fun release() {
        locationService.unsubscribeAll()
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        logger.write("Failed receving data - onCustomError - $request - $response")
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        logger.write("Failed receving data - onNetworkFail - $request")
    }

}
