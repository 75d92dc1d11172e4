/*
 * Loads the track list for the drive-style screen and hands it, with stored tracks, to the view.
 * reset starts a load, which comes from ProtoCache when possible and otherwise goes through the
 * interactor, whose answer arrives in onResponse or onError. uninitialize cancels pending retries
 * and deliveries by removing all handler callbacks.
 */
package app.travel.drivestyle.ui

import android.os.Handler
import app.coroutine.lifecycle.lifecycleAsync
import app.network.messages.tracklist.TracksListRequest
import app.network.messages.tracklist.TracksListResponse2
import app.proto.cache.ProtoCache
import app.travel.util.RoadLogger
import app.travel.util.RoadLogger.RoadType
import pl.lorletix.features.prirenor.drivestyle.DriveStyleActivity

class DriveStylePresenterImpl(val activity: DriveStyleActivity,
                              val view: DriveStyleListCallback,
                              val handler: Handler) : Lifecycle, DriveStyleInteractor.Listener {

    val interactor = DriveStyleInteractorImpl(activity, this)

    // Uses a cached response younger than five minutes, otherwise asks the server
    private fun requestTracks() {
        val response = ProtoCache.readCached(TracksListResponse2::class.java, 300000L)
        if (response == null) {
            this.interactor.sendRequest(TracksListRequest())
        } else {
            // The cached path still reads stored tracks, so the view gets server and local tracks
            // together here too.
            activity.lifecycleAsync { interactor.getTracks() }.then {
                view.onNewItems(response.tracks, it)
            }

        }
    }

    override fun onError() {
        // Every error schedules one more attempt after 5000 ms, with no retry limit, until
        // uninitialize clears the handler.
        handler.postDelayed({
            requestTracks()
        }, 5000L)
    }

    override fun reset() {
        RoadLogger.log(TAG, RoadType.TRACK_MODEL, "Request TrackModel")
        requestTracks()
    }

    override fun onResponse(response: TracksListResponse2) {
         // Stored tracks are read before posting; onNewItems then runs on the handler's thread.
         val roadModels = interactor.getTracks()
         handler.post {
             view.onNewItems(response.tracks, roadModels)
         }
    }

    override fun initialize() {
        interactor.initialize()
    }

    override fun uninitialize() {
        interactor.uninitialize()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val TAG = "DriveStylePresenterImpl"
    }
}
