package app.guide.resolver

import android.content.Context
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.geo.util.RouteMapper
import app.geocode.nation.NationLookup
import app.location.status.CurrentLocationEvent
import app.navi.NavigationStopListener
import app.navi.Navigator
import app.navi.ProgressListener
import app.navi.events.model.ToggleState
import app.navi.status.NaviStatusManager
import app.navigation.point.TrackedLocation
import app.navigation.progress.NavigationStub
import app.navigation.progress.RouteId
import app.navigation.progress.RouteProgressHolder
import app.navigation.progress.RouteStub
import app.navigation.route.Route
import app.navigation.route.RouteProgress
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.response.RouteWithPoisRequest
import app.network.response.RouteWithPoisResponse
import app.routing.GeocodeResults
import app.route.poi.RoutePoiLoader
import app.routing.RoutesAndGeocodesEvent
import app.service2.BaseService
import kotlinx.coroutines.Dispatchers
import navigation.detection.OffRouteListener
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState
import route.adapter.RouteAdapter

/**
 * The navigation of the app's session: it keeps the waypoints (through NaviStatusManager) and the
 * routes found for them, asks the NAVI server for a route whenever the waypoints change or the
 * driver leaves the route, and feeds the locations to the Navigator, whose guidance GuideResolver
 * speaks. The actions in NaviManagerActions run on its handler.
 */
class NaviManager(context: Context) : BaseService(context), GeocodeListener, OffRouteListener, ProgressListener,
    Downloader.ExtendedListener<RouteWithPoisRequest, RouteWithPoisResponse> {

    val eventHandler get() = handler

    val statusManager = NaviStatusManager(this, handler)

    val routeManager = RouteManager(statusManager)

    val navigator = Navigator(this, LoggerAdapter(logger))

    private val guideResolver = GuideResolver()

    private val cloudTimeListUpdater = CloudTimeListUpdater()

    /**
     * Asks the NAVI server for the POIs along each route that navigation starts on (RoutePoiIconController and
     * RoutePoiActivity show them).
     */
    private val routePoiLoader = RoutePoiLoader()

    val routeDownloader: Downloader<RouteWithPoisRequest, RouteWithPoisResponse> by lazy {
        Downloader.Builder(this)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    private val receiver = EventReceiver(this)

    /**
     * Routes of the last answer, the chosen one first.
     */
    val routes: List<Route> get() = routeManager.getRoutes()

    /**
     * Counts the retries of a failed route request; RouteErrorHandler reads it for the next delay.
     */
    var currentIndex = 1

    /**
     * The last fix; null until the first one arrives.
     */
    var lastLocation: ILocation? = null
        private set

    val currentLocation: ILocation?
        get() = lastLocation

    override fun provideUniqueServiceTag(): String = TAG

    override fun onCreateAsync() {
        super.onCreateAsync()
        navigator.addRouteEventListener(guideResolver)
        navigator.addRouteAlertListener(guideResolver)
        navigator.addOverlayListener(cloudTimeListUpdater)
        navigator.addNavigationProgressListener(this)
        navigator.addStopListener(object : NavigationStopListener {
            override fun onNavigationStop() = handler.runOnMainThread { stopNavigation(navigatorStopped = true) }
        })
        guideResolver.start()
        statusManager.initialize()
        receiver
            .subscribeSuspendTo(CurrentLocationEvent::class.java, false) { onLocation(it.location) }
            .subscribeSuspendTo(GeocodeResults::class.java, false) { handler.runOnMainThread(GeocodeUpdater(it, this)) }
            .subscribeSuspendTo(CalculateWaypointEvent::class.java, false) { event ->
                handler.runOnMainThread(GeocodeUpdater(GeocodeResults().apply { geocodes = event.geocodes.toMutableList() }, this))
            }
            .subscribeSuspendTo(ToggleState::class.java, false) { handler.runOnMainThread(StartTraceAction(it, this)) }
            .subscribeSuspendTo(RouteId::class.java, false) { handler.runOnMainThread { navigator.switchToRoute(it.routeId) } }
            .subscribeSuspendTo(NavigationStub::class.java, false) { handler.runOnMainThread { stopNavigation() } }
    }

    override fun onDestroyAsync() {
        receiver.unsubscribeAll()
        routeDownloader.cancelAll()
        stopNavigation()
        routePoiLoader.uninitialize()
        statusManager.uninitialize()
        guideResolver.stop()
        cloudTimeListUpdater.release()
        super.onDestroyAsync()
    }

    private fun onLocation(location: ILocation) {
        lastLocation = location
        navigator.onLocationUpdate(MutableLocation(location))
    }

    /**
     * The waypoints changed: they are shown, and a route is asked for them unless a failed request
     * has locked the route.
     */
    override fun onGeocodes(geocodes: List<IGeocode>) {
        statusManager.updateGeocodes(geocodes)
        routeManager.setRouteLocked(false)
        currentIndex = 1
        requestRoute(lastLocation)
    }

    /**
     * The driver left the route: a new one is asked from where he is.
     */
    override fun onLocationUpdate(newLocation: TrackedLocation) {
        if (!routeManager.isRouteLocked) {
            requestRoute(lastLocation)
        }
    }

    override fun onProgress(progress: RouteProgress, currentLocation: TrackedLocation) {
        EventBus.postEvent(RouteProgressHolder(progress), true)
    }

    /**
     * The route runs from the driver's position, unless the first waypoint is a start point of its
     * own, through every waypoint that has a location.
     */
    private fun requestRoute(start: ILocation?) {
        val segments = routeManager.getSegments()
        val points = segments.mapNotNull { it.location }.toMutableList()
        val ownStart = segments.firstOrNull()?.let { it.isCustomStartPoint || it.isUserStartPoint } == true
        if (!ownStart && start != null) {
            points.add(0, start)
        }
        if (points.size < 2) {
            return
        }
        routeDownloader.send(RouteWithPoisRequest().apply {
            showPois = true
            waypoints = points.map { WayPoint(Coordinates(it.latitude, it.longitude)) }
        })
    }

    override fun onSuccess(request: RouteWithPoisRequest, response: RouteWithPoisResponse) {
        currentIndex = 1
        val found = RouteMapper.toRouteResults(listOf(RouteAdapter(response.updatedRoute)) + response.detourRoutes.map { RouteAdapter(it) })
        RouteAnalytics.reportRouteFound(RouteEventType.NEW_ROUTE, found.size - 1)
        routeManager.setRoutes(found)
        found.firstOrNull()?.let { route ->
            navigator.startNavigation(route, lastLocation?.let { MutableLocation(it) })
            NavigationBroadcasts.broadcastState(NavigationState.NAVIGATING)
            statusManager.updateNaviStatus(NAVIGATING)
            routePoiLoader.requestRoute(route.routeId, null, routeManager.getSegments().lastOrNull()?.name, route.distance)
        }
    }

    override fun onCustomError(request: RouteWithPoisRequest, response: ProtobufMessage?) {
        handler.runOnMainThread(RouteErrorHandler(response, request, this))
    }

    override fun onNetworkFail(request: RouteWithPoisRequest) {
        handler.runOnMainThread(ConnectionErrorToast)
    }

    override fun onDelayedRequest(request: RouteWithPoisRequest) {}

    private fun stopNavigation(navigatorStopped: Boolean = false) {
        if (!navigatorStopped) navigator.stopNavigation(true)
        NavigationBroadcasts.broadcastState(NavigationState.INACTIVE)
        setRunning(false)
        statusManager.updateGeocodes(emptyList())
        statusManager.updateNaviStatus(IDLE)
        routeManager.setRoutes(emptyList())
        routePoiLoader.clearPois()
        EventBus.postEvent(RouteStub(), false)
    }

    /**
     * Whether the location lies in the same country as the driver; the route server answers only
     * within one.
     */
    fun isLocationInCountryOf(location: ILocation): Boolean =
        NationLookup.findNation(location) == lastLocation?.let { NationLookup.findNation(it) }

    /**
     * The waypoints (segments) of NaviStatusManager, the routes found for them, and whether a
     * failed request has locked the route until the waypoints change.
     */
    class RouteManager(private val statusManager: NaviStatusManager) {

        private var routes: List<Route> = emptyList()

        var isRouteLocked = false
            private set

        fun getSegments(): List<IGeocode> = statusManager.geocodesList

        fun filterGeocodes(geocodes: List<IGeocode>, lastGeocodes: List<IGeocode>): List<IGeocode> =
            statusManager.filterNewGeocodes(geocodes, lastGeocodes)

        fun setRouteLocked(locked: Boolean) {
            isRouteLocked = locked
        }

        fun getRoutes(): List<Route> = routes

        /**
         * Posts the routes with the waypoints that they join, also when they are the same again.
         */
        fun setRoutes(routes: List<Route>) {
            this.routes = routes
            EventBus.postEvent(RoutesAndGeocodesEvent(routes, getSegments()), true)
        }
    }

    companion object {
        private const val TAG = "NaviManager"

        /** The navigation states of GuidanceEvent that the map's panels read: none, and navigating a route. */
        private const val IDLE = 0
        private const val NAVIGATING = 3

        /**
         * A drive along the computed route (the trace) is running.
         */
        private var running = false

        @JvmStatic
        fun setRunning(running: Boolean) {
            this.running = running
        }

        @JvmStatic
        fun isSimulationRunning(): Boolean = running
    }
}
