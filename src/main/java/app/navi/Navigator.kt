/*
 * Runs a navigation session: it builds the tracking components once, wires their listeners in
 * init, and, while navigating is set, forwards each location from onLocationUpdate to
 * RouteTracker. beginNavigation must run before locations produce progress; it installs the route,
 * replaces the alternatives, repositions the tracker and turns navigation on. stopNavigation
 * clears the route state and, with finishTrip, also finalizes the trip recorder and NaviTracker.
 * Route switches can come from a direct switchToRoute call, from RouteTracker when an off-route
 * location lies near an alternative, or from AlternativeRouteAnalyzer.onRouteChanged; each one
 * goes through switchToRoute, which puts the old route back among the alternatives. lastLocation
 * is stored on every update, navigating or not, and switching and restarting both work from it.
 */
package app.navi

import navigation.arrow.ArrowBuilder
import navigation.detection.OffRouteListener
import navigation.detection.StandardOffRouteDetector
import navigation.detour.AlternativeRouteAnalyzer
import navigation.detour.DetourRoute
import navigation.events.GuidanceListener
import navigation.events.GuidanceTracker
import navigation.events.TimerListener
import navigation.overlay.RouteCallbacks
import app.navigation.point.ResultListener
import app.navigation.point.TrackedLocation
import app.navigation.route.TripSummary
import app.navigation.route.Route
import app.navigation.route.RouteDetails
import app.geo.snap.SnapToRoute
import navigation.tracking.ProgressTracker
import navigation.tracking.RouteProgressTracker
import app.navi.trip.TripRecorder
import app.geo.util.GeoCalculator

/**
 * main class to control Navigation
 * when a detour occurs or the user changes route manually, the chosen alternative is marked as new primary
 * and the old primary is returned back to the alternatives list
 * route progress is updated on each location until navigation is stopped
 */
class Navigator(
    offRouteListener: OffRouteListener,
    val logger: ResultListener
) : AlternativeRouteAnalyzer.RoutesCallback, AlternativeRouteAnalyzer.AutoSwitchListener,
    NavigationStopListener {

    val isNavigating: Boolean
        get() = navigating

    val recordedRoute: TripSummary
        get() = tripRecorder.snapshot

    private var navigating = false
    private var recalculating = false
    /**
     * Kept even while not navigating; switchToRoute refuses to run without it, and beginNavigation
     * only asks for alternatives when it is set.
     */
    private var lastLocation: TrackedLocation? = null
    /**
     * Pending details from updateRouteAndAlternatives, consumed and cleared on the next location
     * update while navigating, and applied only if its routeID matches the current route.
     */
    private var updatedRoute: RouteDetails? = null
    var currentRoute: Route? = null
        private set
    /**
     * Passed to RouteTracker and the off-route detector; in shouldAdvance a leg whose total
     * distance is at most this value is moved past whenever a next leg exists.
     */
    var progressWindow = 100
    /**
     * Passed to RouteTracker and the off-route detector; in shouldAdvance the tracker moves to the
     * next leg once the location is within this distance of the current leg's last point.
     */
    var alternativeWindow = 100
    var routeSwitchListener: RouteSwitchListener? = null
        private set
    var tripListener: TripRecorder.TripListener? = null

    var routeUpdateListener: RouteUpdateListener? = null

    private val options = NaviOptions()
    /**
     * Read directly by RouteTracker while off route to look for a nearby route; beginNavigation
     * and updateRouteAndAlternatives replace its whole contents.
     */
    val alternatives = mutableListOf<Route>()
    private val indexTracker = RouteProgressTracker()
    private val offRouteDetector = StandardOffRouteDetector(logger)
    private val guidanceTracker = GuidanceTracker()

    private val routeTracker = RouteTracker(
        offRouteListener,
        offRouteDetector,
        indexTracker,
        logger,
        this
    )
    private val snapToRoute = SnapToRoute(logger)
    val tripRecorder = TripRecorder(logger, routeTracker, this)
    private val progressTracker = ProgressTracker()
    private val alternativeAnalyzer = AlternativeRouteAnalyzer(logger, this, this)
    private val navigationTracker = NaviTracker(logger, options)

    /**
     * Wires the event flow: RouteProgressTracker feeds the off-route detector and ProgressTracker,
     * each RouteProgress built by RouteTracker goes to guidance, progress, trip recording and
     * NaviTracker, ProgressTracker reports to SnapToRoute, and NaviTracker's stop event calls back
     * into onNavigationStop.
     */
    init {
        indexTracker.addListener(offRouteDetector)
        indexTracker.addListener(progressTracker)
        routeTracker.addProgressListener(guidanceTracker)
        routeTracker.addProgressListener(progressTracker)
        routeTracker.addProgressListener(tripRecorder)
        routeTracker.addProgressListener(navigationTracker)
        progressTracker.listener = snapToRoute
        navigationTracker.addListener(this)
    }

    /**
     * Moves the route tracker to the given leg, step and point of the current route
     */
    private fun syncTrackerPosition(legIndex: Int, stepIndex: Int, pointIndex: Int) {
        // Requires currentRoute to be set; beginNavigation assigns it before calling here.
        val route = currentRoute!!
        routeTracker.resetPosition(legIndex, stepIndex, pointIndex, route)
    }

    private fun updateRouteProgress(
        location: TrackedLocation,
        progressWindow: Int,
        alternativeWindow: Int,
    ) {
        // Does nothing when no route is installed, as after stopNavigation.
        currentRoute?.let { route ->
            routeTracker.trackLocation(location, route, progressWindow, alternativeWindow)
        }
    }

    private fun refreshProgress() {
        // Replays the last known location so progress is reported right after a start or switch,
        // without waiting for a new fix.
        lastLocation?.let { updateRouteProgress(it, progressWindow, alternativeWindow) }
    }

    fun setArrowListener(arrowListener: ArrowBuilder.ArrowListener) {
        routeTracker.addArrowListener(arrowListener)
    }

    fun addOverlayListener(listener: RouteCallbacks.RoutePointsListener) {
        alternativeAnalyzer.alternativesListener = listener
    }

    fun addRouteEventListener(listener: GuidanceListener) {
        guidanceTracker.setListener(listener)
        navigationTracker.callback = listener
    }

    fun addRouteAlertListener(listener: TimerListener) {
        guidanceTracker.setTimer(listener)
    }

    fun setRecalculating(value: Boolean) {
        // switchToRoute also sets this, and stopNavigation passes it to tripRecorder.finish before
        // clearing it.
        recalculating = value
    }

    /**
     * Stores updated route details and alternatives,
     * the details are applied to the current route on next location update
     */
    fun updateRouteAndAlternatives(updatedRoute: RouteDetails, alternativeRoutes: List<Route>) {
        this.updatedRoute = updatedRoute
        alternatives.clear()
        alternatives.addAll(alternativeRoutes)
    }

    /**
     * Marking provided route as primary and start tracking it
     * with the provided alternatives list
     */
    fun beginNavigation(
        route: Route,
        legIndex: Int = 0,
        stepIndex: Int = 0,
        pointIndex: Int = 0,
        alternativeRoutes: List<Route> = emptyList(),
        isReroute: Boolean = false,
        startLocation: TrackedLocation?,
        progressWindow: Int = 100,
        alternativeWindow: Int = 100,
    ) {
        this.progressWindow = progressWindow
        this.alternativeWindow = alternativeWindow
        logger.onMessage("Start navigation: $route")
        navigationTracker.destination = startLocation
        currentRoute = route
        route.setLogger(logger)
        alternatives.clear()
        alternatives.addAll(alternativeRoutes)
        // Alternatives are analysed only when a location has already been received; on a first
        // start with no prior update this step is skipped.
        lastLocation?.let { location ->
            alternativeAnalyzer.findAlternatives(
                route,
                alternatives,
                location,
                isReroute,
                stepIndex,
            )
        }

        // Set before repositioning; the RouteTracker setter keeps its progress fraction only if
        // the old and new locations are both non-null and isSameLocation holds. switchToRoute
        // passes the tracker's own value here.
        routeTracker.lastLocation = startLocation
        syncTrackerPosition(legIndex, stepIndex, pointIndex)

        tripRecorder.onNavigationStart()
        navigating = true

        refreshProgress()
    }

    fun startNavigation(route: Route, startLocation: TrackedLocation?) {
        beginNavigation(route, startLocation = startLocation)
    }

    /**
     * Stop navigation trip, if finish trip is set stop will also finish
     * the trip recorder and the navigation tracker
     */
    fun stopNavigation(finishTrip: Boolean = false) {
        // The trip recorder and NaviTracker are finalized only when finishTrip is true, as in
        // onNavigationStop; a plain stop leaves them untouched.
        if (finishTrip) {
            tripRecorder.finish(recalculating)
            navigationTracker.reset()
        }
        // Listener registrations and the alternatives list survive a stop; only route state and
        // flags are cleared.
        navigating = false
        recalculating = false
        updatedRoute = null
        currentRoute = null
        snapToRoute.reset()
        alternativeAnalyzer.clearAlternatives()
    }

    /**
     * Switch to route with provided their Id
     * if valid trying to find closest leg,step,waypoint by comparing distance between special points
     * start navigation again and switch out previously ongoing route to alternative list
     */
    fun switchToRoute(routeId: Long) {
        // Ignored when nothing is being navigated; the route being left is appended to the
        // alternatives later.
        val excludingRoute = currentRoute ?: return
        val foundRoute = findRouteById(routeId)
        if (foundRoute == null) {
            logger.onError(Exception("not found route with id: $routeId in alternatives"))
            return
        }
        val location = lastLocation
        if (location == null) {
            logger.onError(Exception("previous Location is null!!"))
            return
        }
        var stepDiff = 0
        var waypointIndex = 0
        var stepIndex = 0
        var legIndex = 0
        var closestDistance = Double.MAX_VALUE
        // The first pass picks, across all legs, the step whose maneuver location is closest to
        // the last location; the strict < keeps the earliest step on ties.
        foundRoute.legs.forEach { leg ->
            leg.steps.forEach { step ->
                val distance = GeoCalculator.distanceFromLocation(location, step.maneuver.location)
                if (distance < closestDistance) {
                    stepIndex = leg.steps.indexOf(step)
                    legIndex = foundRoute.legs.indexOf(leg)
                    closestDistance = distance
                }
            }
        }
        val currentLeg = foundRoute.legs[legIndex]
        val currentStep = currentLeg.steps[stepIndex]
        // The next step is searched only when stepIndex < steps.size - 2; with 5 steps, index 2
        // also checks step 3, but index 3 does not check step 4.
        val nextStep = if (currentLeg.steps.size - 2 > stepIndex) {
            currentLeg.steps[stepIndex + 1]
        } else null
        var closestPointDistance = Double.MAX_VALUE
        currentStep.points.forEach { waypoint ->
            val index = currentStep.points.indexOf(waypoint)
            val distance = GeoCalculator.distanceFromLocation(location, waypoint)
            if (distance < closestPointDistance) {
                waypointIndex = index
                closestPointDistance = distance
            }
        }
        // A point in the following step that is strictly closer moves the start into that step,
        // and waypointIndex then indexes nextStep's points.
        nextStep?.points?.forEach { waypoint ->
            val index = nextStep.points.indexOf(waypoint)
            val distance = GeoCalculator.distanceFromLocation(location, waypoint)
            if (distance < closestPointDistance) {
                stepDiff = 1
                waypointIndex = index
                closestPointDistance = distance
            }
        }
        // For example, if the closest maneuver is step 2 but the nearest point lies in step 3,
        // finalStepIndex is 3.
        val finalStepIndex = if (stepDiff != 0) (stepIndex + stepDiff) else stepIndex
        logger.onMessage("Navigation - route Switched ${foundRoute.routeId}")
        // Drops the chosen route from the alternatives and appends the route being left; [A, B, C]
        // switching to B from current R gives [A, C, R].
        val restAlternatives = (alternatives - foundRoute) + excludingRoute
        // Stays true until stopNavigation or setRecalculating, so a finishing stop passes true to
        // tripRecorder.finish.
        recalculating = true
        beginNavigation(
            foundRoute,
            legIndex,
            finalStepIndex,
            waypointIndex,
            restAlternatives,
            true,
            routeTracker.lastLocation,
        )
        // Called after beginNavigation has replaced the list, so listeners receive the updated
        // alternatives.
        routeSwitchListener?.onRouteSwitched(foundRoute, alternatives)
        offRouteDetector.reset()
    }

    fun setOptions(options: NaviOptions) {
        // Copies into the instance NaviTracker received at construction, so new options reach it
        // without rewiring.
        this.options.copyFrom(options)
    }

    fun addStopListener(listener: NavigationStopListener) {
        navigationTracker.addListener(listener)
    }

    fun addNavigationProgressListener(listener: ProgressListener) {
        routeTracker.addProgressListener(listener)
    }

    fun addSpeedLimitListener(listener: SnapToRoute.SnapListener) {
        snapToRoute.addListener(listener)
    }

    fun addRouteSwitchListener(listener: RouteSwitchListener?) {
        routeSwitchListener = listener
    }

    fun findRouteById(routeId: Long): Route? {
        // Searches only the alternatives; the current route is never matched.
        return alternatives.find { it.routeId == routeId }
    }

    fun resetArrows() {
        offRouteDetector.resetWarmup()
    }

    fun onLocationUpdate(location: TrackedLocation) {
        // While navigating, a pending route update is applied first, then the location is
        // recorded, tracked and snapped, in that order.
        if (navigating) {
            updatedRoute?.let { details ->
                updatedRoute = null
                val currentRoute = currentRoute
                // On a mismatch the update is dropped, since updatedRoute was already cleared
                // above.
                if (currentRoute != null && currentRoute.routeId == details.routeID) {
                    currentRoute.applyUpdate(details)
                    alternativeAnalyzer.findAlternatives(currentRoute, alternatives, location, false)
                    routeUpdateListener?.onRouteUpdated()
                } else {
                    logger.onError(Exception("Updated route has different Id than current"))
                }
            }
            tripRecorder.addLocation(location)
            updateRouteProgress(location, progressWindow, alternativeWindow)
            snapToRoute.onNewStandardLocation(location)
        }
        // Stored only after processing, so a route switch triggered inside this update measures
        // against the previous location.
        lastLocation = location
    }

    fun addProgressListenerForRemoval(listener: ProgressListener) {
        routeTracker.removeProgressListener(listener)
    }

    fun removeStopListener(listener: NavigationStopListener) {
        navigationTracker.removeListener(listener)
    }

    fun removeSpeedLimitListener(listener: SnapToRoute.SnapListener) {
        snapToRoute.removeListener(listener)
    }

    fun resetOptions() {
        setOptions(NaviOptions())
    }

    override fun onRoutesReady(models: List<DetourRoute>) {
        // Removes every alternative whose id appears among the detour routes; the listener is
        // notified only for a non-empty list.
        if (models.isNotEmpty()) {
            models.forEach { detourRoute ->
                findRouteById(detourRoute.routeId)?.let { route ->
                    alternatives.remove(route)
                }
            }
            routeUpdateListener?.onRouteUpdated()
        }
    }

    override fun onRouteChanged(routeId: Long) {
        // If the id is an alternative, the progress fraction is first derived from the shared
        // intersection; switchToRoute then restarts on it, or logs an error if the id is unknown.
        findRouteById(routeId)?.let { alternate ->
            currentRoute?.let { route ->
                routeTracker.syncToAlternative(route, alternate)
            }
        }
        switchToRoute(routeId)
    }

    override fun onNavigationStop() {
        // Invoked by NaviTracker, which init registers, and always finishes the trip.
        stopNavigation(true)
    }

    interface RouteUpdateListener {
        fun onRouteUpdated()
    }

    interface RouteSwitchListener {
        fun onRouteSwitched(route: Route, alternatives: List<Route>)
    }
}
