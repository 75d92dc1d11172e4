/*
 * Requests a complete route refresh from the server while navigation runs, and passes the rebuilt
 * main route plus its detour alternatives to a FullUpdateListener. RouteUpdater.maybeUpdate
 * decides when onLocationUpdate fires. That method builds a RouteProgressRequest2 from the route
 * id, the remaining distance and the current coordinates, then sends it through a downloader whose
 * callbacks come back to this same object. On success the response routes are wrapped and reported
 * to analytics. A network failure clears the last-update time so the next location update can
 * resend, while a server error is only reported.
 */
package app.navi.status

import android.os.Handler
import android.os.Looper
import app.device.AppEnvironment
import app.core.runtime.config.AppConfig
import app.guide.resolver.RouteAnalytics
import app.guide.resolver.RouteEventType
import app.log2.AppLogger
import app.navigation.model.Route
import app.navigation.point.TrackedLocation
import app.navigation.route.RouteProgress
import app.network.downloader.Downloader
import app.network.downloader.RequestSender
import app.network.response.ErrorResponse
import app.network.response.RouteProgressRequest2
import app.network.response.RouteWithPoisResponse
import app.net.message.ProtobufMessage
import route.adapter.RouteAdapter
import pl.lorletix.libraries.network.model.Coordinates
import java.util.concurrent.TimeUnit.MINUTES

class PelnodexRouteFullUpdater(val listener: FullUpdateListener) : RouteUpdater() , Downloader.ExtendedListener<RouteProgressRequest2, RouteWithPoisResponse> {
    override fun onSuccess(request: RouteProgressRequest2, response: RouteWithPoisResponse) {
        // The updated route and each detour are wrapped so the listener receives Route values; if
        // the response holds two detours, the analytics call below reports a count of 2.
        val yanRoute = RouteAdapter(response.updatedRoute)
        val alternatives = ArrayList<RouteAdapter>()
        for (route in response.detourRoutes) {
            alternatives.add(RouteAdapter(route))
        }
        // Debug logging is posted to the main looper and happens only when
        // AppEnvironment.isFeatureDisabled() returns true.
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRouteFullUpdater success")
            }
        }
        RouteAnalytics.reportRouteFound(RouteEventType.UPDATE_ROUTE, alternatives.size)
        listener.onFullRoute(
                yanRoute,
                alternatives
        )
    }

    override fun onDelayedRequest(request: RouteProgressRequest2) {}

    override fun onNetworkFail(request: RouteProgressRequest2) {
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRouteFullUpdater fail onNetworkFail")
            }
        }
        // Zeroing the last-update time lets the next maybeUpdate call pass its interval check, so
        // while the updater is active a failed request is sent again on the next location update.
        clearLastUpdate()
        RouteAnalytics.reportRequestError(RouteEventType.UPDATE_ROUTE, "Network Fail")
    }

    override fun onCustomError(request: RouteProgressRequest2, response: ProtobufMessage?) {
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRouteFullUpdater fail onCustomError")
            }
        }
        // An ErrorResponse supplies its own type and info; any other body, including null, is
        // reported under a fixed label with a null message.
        val (errorType, errorMsg) = if (response is ErrorResponse) {
            response.errorType to response.errorInfo
        } else{
            "UNKNOWN ERROR MESSAGE" to null
        }
        RouteAnalytics.reportRequestError(RouteEventType.UPDATE_ROUTE, errorType, errorMsg)
    }

    /**
     * This object is registered as the listener, so every downloader result comes back to the
     * callbacks above.
     */
    override fun createConfig(): RequestSender {
        return Downloader.Builder(this)
                .withDelays(10, 30, 60, 90)
                .withTag("RouteFullUpdate")
                .build()
    }

    override fun onLocationUpdate(progress: RouteProgress, location: TrackedLocation) {
        RouteAnalytics.reportRouteUpdate()
        if (AppEnvironment.isFeatureDisabled()){
            Handler(Looper.getMainLooper()).post {
                AppLogger.logDebug("PelnodexRouteFullUpdater request")
            }
        }
        val request = RouteProgressRequest2(
                progress.route.routeId,
                progress.remainingDistance.toFloat(),
                Coordinates(location.latitude, location.longitude)
        )
        createConfig().send(request)
    }

    /**
     * RouteUpdater reads these in order: the first request waits 7 minutes, the second 9, and
     * every later one 11, because its index stops at the last entry.
     */
    override val retryIntervals: LongArray
        get() {
            return if(AppConfig.pushEnabled){
                longArrayOf(
                        MINUTES.toMillis(7),
                        MINUTES.toMillis(9),
                        MINUTES.toMillis(11)
                )
            } else {
                longArrayOf(
                        MINUTES.toMillis(7),
                        MINUTES.toMillis(9),
                        MINUTES.toMillis(11)
                )
            }
        }

    interface FullUpdateListener {
        fun onFullRoute(yanRoute: Route, alternatives: List<Route>)
    }
}
