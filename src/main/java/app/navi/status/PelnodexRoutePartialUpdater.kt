/*
 * Periodically fetches updated steps, remaining duration and traffic congestion for the current
 * route and passes them to a PartialUpdateListener. RouteUpdater.maybeUpdate throttles calls to
 * onLocationUpdate, which sends a RouteProgressRequest built from the route id, the remaining
 * distance and the position. The response arrives in onSuccess on this same object. The
 * delayed-retry callbacks only log, while a network failure clears the last-update time so the
 * next location update sends again.
 */
package app.navi.status

import android.os.Handler
import android.os.Looper
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.device.AppEnvironment
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress
import app.network.downloader.Downloader
import app.network.downloader.RequestSender
import app.network.response.RouteDetailsResponse
import app.network.response.RouteProgressRequest
import route.adapter.StepAdapter
import app.route.model.TrafficCongestionData
import kotlin.time.Duration.Companion.seconds
import pl.lorletix.libraries.network.model.Coordinates

class PelnodexRoutePartialUpdater(
        val listener: PartialUpdateListener
) : RouteUpdater(), Downloader.ExtendedListener<RouteProgressRequest, RouteDetailsResponse> {

    override fun onSuccess(request: RouteProgressRequest, response: RouteDetailsResponse) {
        val steps = ArrayList<StepAdapter>()
        for (step in response.routeSteps) {
            steps.add(StepAdapter(step))
        }
        // legIndex is the value maybeUpdate stored just before sending the latest request, and the
        // route id is taken from the request rather than from the response.
        listener.onPartialUpdate(request.routeId, legIndex, response.duration.toFloat(), steps, response.congestionData)
    }

    override fun onDelayedRequest(request: RouteProgressRequest) {
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRoutePartialUpdater Update route fail. onNetworkFailRetrying")
            }
        }
    }

    override fun onDelayedError(request: RouteProgressRequest, response: ProtobufMessage?) {
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRoutePartialUpdater Update route fail. onCustomErrorRetrying")
            }
        }
    }

    override fun onNetworkFail(request: RouteProgressRequest) {
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRoutePartialUpdater Update route fail. onNetworkFail")
            }
        }
        // The next maybeUpdate call can send at once instead of waiting out the refresh interval.
        clearLastUpdate()
    }

    override fun createConfig(): RequestSender =
            Downloader.Builder(this)
                    .withDelays(10, 30, 60, 90)
                    .withTag("RoutePartialUpdate")
                    .build()

    /**
     * There is a single entry, so RouteUpdater reuses it after every send; the remote setting is
     * in seconds, so for example 60 becomes 60000 ms.
     */
    override val retryIntervals: LongArray
        get() = longArrayOf(RemoteConfigRegistry.getSelectedPrefs().getInt(FeatureConfig.NAVI_TRAFFIC_REFRESH_TIME).seconds.inWholeMilliseconds
        )

    override fun onLocationUpdate(progress: RouteProgress, location: TrackedLocation) {
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRoutePartialUpdater request")
            }
        }
        val request = RouteProgressRequest(
                progress.route.routeId,
                progress.remainingDistance.toFloat(),
                Coordinates(location.latitude, location.longitude)
        )
        createConfig().send(request)
    }

    interface PartialUpdateListener {
        fun onPartialUpdate(
                routeId: Long,
                legIndex: Int,
                remainingDuration: Float,
                steps: List<StepAdapter>,
                traffic: List<TrafficCongestionData>
        )
    }
}
