/*
 * Fetches the track list from the server through a Downloader and reads stored tracks from the
 * local road database, passing results to a listener. The Downloader is built in init with this
 * class as its callback and TracksListResponse2 as the expected response, so replies come back as
 * onSuccess, onCustomError or onNetworkFail. Both failure kinds become listener.onError.
 * uninitialize releases the Downloader, and initialize does nothing.
 */
package app.travel.drivestyle.ui

import android.content.Context
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.messages.tracklist.TracksListRequest
import app.network.messages.tracklist.TracksListResponse2
import app.sytavik.model.SytaVik
import app.travel.util.RoadLogger
import app.travel.util.RoadLogger.RoadType
import pl.lorletix.features.prirenor.roadstatistics.database.RoadDataDatabase

class DriveStyleInteractorImpl(val context: Context,
                               val listener: DriveStyleInteractor.Listener) : DriveStyleInteractor,
        Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private val database: RoadDataDatabase
    private val requester: Downloader<ProtobufRequest, ProtobufMessage>

    init {
        database = RoadDataDatabase.getDatabase(context.applicationContext)
        requester = Downloader.Builder(this)
                .withResponseClasses(TracksListResponse2::class.java)
                .build()
    }

    override fun sendRequest(request: ProtobufRequest) {
        if (request is TracksListRequest) {
            // Only track-list requests are logged, but every request is sent.
            RoadLogger.log(TAG, RoadType.TRACK_MODEL, "Sending request for TrackModels : $request")
        }
        requester.send(request)
    }

    override fun uninitialize() {
        requester.uninitialize()
    }

    override fun initialize() {
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        RoadLogger.log(TAG, RoadType.TRACK_MODEL, "Failed receiving data - $request and $response")
        listener.onError()
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        RoadLogger.log(TAG, RoadType.TRACK_MODEL, "Failed receiving data - $request")
        listener.onError()
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // The cast throws ClassCastException if the Downloader delivers any other message type.
        response as TracksListResponse2
        RoadLogger.log(TAG, RoadType.TRACK_MODEL, "Receiving response TracksDataResponseMessage - $response")
        listener.onResponse(response)
    }

    // Only tracks of at least 1000 travelled are returned
    override fun getTracks(): ArrayList<SytaVik> {
        val roads = arrayListOf<SytaVik>()
        // Reads every stored row synchronously; the presenter calls this both inside
        // lifecycleAsync and directly in onResponse.
        val dbRoads = this.database.roadDataDao().getAll()
        RoadLogger.log(TAG, RoadType.TRACK_MODEL, "Get models from database")
        if (dbRoads.isNotEmpty()) {
            dbRoads.forEach {
                // The comparison is inclusive, so 1000 is kept and 999 dropped; kept rows stay in
                // the order getAll returns them.
                if (it.roadRequest.distanceTraveled >= 1000) {
                    roads.add(it.roadRequest)
                }
            }
            return roads
        }
        return arrayListOf()
    }

    companion object {
        const val TAG = "DriveStyleInteractorImpl"
    }
}
