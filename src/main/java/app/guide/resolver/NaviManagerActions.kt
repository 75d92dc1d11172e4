/*
 * Callbacks that navigation code runs, each bound to a NaviManager or to shared singletons.
 * StartTraceAction toggles navigation on the first computed route and schedules
 * ResetTraceFlagAction 1100 ms after starting. RouteErrorHandler turns a failed route response
 * into a message, a route lock change and a routes refresh, or it schedules a RetryRouteRequest
 * instead. Both use naviManager.currentIndex as the retry counter, which the retry increments and
 * giving up resets to 1.
 */
package app.guide.resolver

import android.widget.Toast
import app.core.runtime.config.AppConfig
import app.navi.events.model.ToggleState
import app.simulator.Simulator
import app.events2.EventBus
import app.routing.GeocodeResults
import app.location.status.LocationToggleEvent
import app.navigation.progress.NavigationMessage
import app.log2.CrashReporter
import app.net.message.ProtobufMessage
import app.network.response.ErrorResponse
import app.network.response.RouteWithPoisRequest
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

object ResetTraceFlagAction : () -> Unit {

    override fun invoke() {
        resetTraceFlag()
    }

    private fun resetTraceFlag() {
        if (Simulator.active) {
            Simulator.stop()
        }
    }
}

class StartTraceAction(private val toggleState: ToggleState, private val naviManager: NaviManager) : () -> Unit {

    override fun invoke() {
        applyTraceState()
    }

    /**
     * Enabling with no computed routes only shows a toast, leaving navigation, the running flag
     * and the location toggle untouched.
     */
    private fun applyTraceState() {
        if (toggleState.enabled) {
            if (naviManager.routes.isEmpty()) {
                Toast.makeText(App.getContext(), R.string.no_trace_computed, Toast.LENGTH_SHORT).show()
                return
            }
            EventBus.postEvent(LocationToggleEvent(true), false)
            // Always navigates the first route in the list, with null as the second argument.
            naviManager.navigator.startNavigation(naviManager.routes[0], null)
            NaviManager.setRunning(true)
            naviManager.eventHandler.runAfterDelay(ResetTraceFlagAction, 1100L)
        } else {
            EventBus.postEvent(LocationToggleEvent(false), false)
            naviManager.navigator.stopNavigation()
            NaviManager.setRunning(false)
        }
    }
}

// Sends the failed route request again and counts the attempt.
class RetryRouteRequest(private val request: RouteWithPoisRequest, private val naviManager: NaviManager) : () -> Unit {

    override fun invoke() {
        retryRequest()
    }

    /**
     * Analytics sees the attempt before the send, and the incremented currentIndex lengthens the
     * next delay RouteErrorHandler schedules.
     */
    private fun retryRequest() {
        RouteAnalytics.startRequest(request)
        naviManager.routeDownloader.send(request)
        naviManager.currentIndex = naviManager.currentIndex + 1
    }
}

/**
 * The response may be null or any message type, and only an ErrorResponse supplies a real error
 * type and report.
 */
class RouteErrorHandler(
    private val response: ProtobufMessage?,
    private val request: RouteWithPoisRequest,
    private val naviManager: NaviManager
) : () -> Unit {

    private fun handleRouteError() {
        val errorInfo: Pair<String, String?>
        if (response is ErrorResponse) {
            errorInfo = response.getErrorType() to response.errorInfo
        } else {
            errorInfo = "UNKNOWN ERROR MESSAGE" to null
        }
        val errorMessage: String = errorInfo.first
        val errorOSKReport: String? = errorInfo.second
        val routeEventType: RouteEventType
        // The analytics event type depends only on the request's avoidFerries flag: true reports
        // OFF_ROUTE, false reports NEW_ROUTE.
        if (request.avoidFerries) {
            routeEventType = RouteEventType.OFF_ROUTE
        } else {
            routeEventType = RouteEventType.NEW_ROUTE
        }
        RouteAnalytics.reportRequestError(routeEventType, errorMessage, errorOSKReport)
        naviManager.logger.write(" response FAIL -> $errorMessage")
        val routeSegments: List<IGeocode> = naviManager.routeManager.getSegments()
        // With showPois set and a known last location, that location is checked; otherwise
        // currentLocation is used.
        val location: ILocation?
        if (request.showPois && naviManager.lastLocation != null) {
            location = naviManager.lastLocation
        } else {
            location = naviManager.currentLocation
        }
        // The chosen location and every segment's location must be non-null, or the !! throws
        // NullPointerException.
        val outsideCountry: Boolean = !naviManager.isLocationInCountryOf(location!!)
        val containsOutsideCountrySegment: Boolean =
            routeSegments.any { !naviManager.isLocationInCountryOf(it.location!!) }
        // The wrong-country case is checked first and only when segments exist, and it unlocks the
        // route where every other giving-up path locks it.
        if (routeSegments.size > 0 && (outsideCountry || containsOutsideCountrySegment)) {
            naviManager.routeManager.setRouteLocked(false)
            Toast.makeText(
                App.getContext(),
                R.string.route_error_wrong_country,
                Toast.LENGTH_LONG
            ).show()
            EventBus.postEvent(
                NavigationMessage(naviManager.context.getString(R.string.route_error_wrong_country))
            )
        } else if (errorMessage.startsWith("CannotFindSegmentsAroundPoint", true)) {
            Toast.makeText(
                App.getContext(),
                R.string.route_error_cannot_find_segment,
                Toast.LENGTH_LONG
            ).show()
            EventBus.postEvent(
                NavigationMessage(naviManager.context.getString(R.string.route_error_cannot_find_segment))
            )
            naviManager.routeManager.setRouteLocked(true)
        } else if (errorMessage.startsWith("OtherError", true)) {
            CrashReporter.logException(IllegalStateException("OtherError"))
            // In beta builds OtherError is never retried: the user is told at once and the route
            // is locked.
            if (AppConfig.isBeta()) {
                Toast.makeText(
                    App.getContext(),
                    R.string.trace_find_error_try_change_ferry_settings,
                    Toast.LENGTH_LONG
                ).show()
                EventBus.postEvent(
                    NavigationMessage(naviManager.context.getString(R.string.trace_find_error_try_change_ferry_settings))
                )
                naviManager.routeManager.setRouteLocked(true)
            } else if (naviManager.currentIndex <= 6) {
                naviManager.eventHandler.runAfterDelay(
                    RetryRouteRequest(request, naviManager), (naviManager.currentIndex * 2000L)
                )
                // Returning here skips the setRoutes refresh at the end for this attempt.
                return
            } else {
                // Giving up resets the counter so the next failing request gets the full retry
                // sequence again.
                naviManager.currentIndex = 1
                Toast.makeText(
                    App.getContext(),
                    R.string.trace_find_error_try_change_ferry_settings,
                    Toast.LENGTH_LONG
                ).show()
                naviManager.routeManager.setRouteLocked(true)
                EventBus.postEvent(
                    NavigationMessage(naviManager.context.getString(R.string.trace_find_error_try_change_ferry_settings))
                )
            }
        } else {
            // Any other error type gets no retry: the counter is reset and the route is locked.
            naviManager.currentIndex = 1
            Toast.makeText(
                App.getContext(),
                R.string.trace_find_error_try_change_ferry_settings,
                Toast.LENGTH_LONG
            ).show()
            naviManager.routeManager.setRouteLocked(true)
            EventBus.postEvent(
                NavigationMessage(naviManager.context.getString(R.string.trace_find_error_try_change_ferry_settings))
            )
        }
        // Re-applies the route manager's own routes to itself, and every path except a scheduled
        // retry reaches this line.
        naviManager.routeManager.setRoutes(naviManager.routeManager.getRoutes())
    }

    override fun invoke() {
        handleRouteError()
    }
}

object ConnectionErrorToast : () -> Unit {

    override fun invoke() {
        showConnectionError()
    }

    private fun showConnectionError() {
        Toast.makeText(
            App.getContext(),
            R.string.trace_find_error_and_connection_problem,
            Toast.LENGTH_SHORT
        ).show()
    }
}

class GeocodeUpdater(private val response: GeocodeResults, private val naviManager: NaviManager) : () -> Unit {

    override fun invoke() {
        applyGeocodes()
    }

    private fun applyGeocodes() {
        val geocodes = response.geocodes!!
        // The filtered list only gates the update: if filtering leaves nothing, the update is
        // dropped, but the unfiltered geocodes are what gets passed on.
        val filtered = naviManager.routeManager.filterGeocodes(geocodes, emptyList())

        if (filtered.isEmpty()) {
            return
        }

        // Without a last location, a single result gets an empty GeocodeAdapter inserted before it
        // in the response's own list, so onGeocodes receives two entries.
        if (naviManager.lastLocation == null && geocodes.size == 1) {
            geocodes.add(0, GeocodeAdapter())
        }

        naviManager.onGeocodes(geocodes)
    }
}
