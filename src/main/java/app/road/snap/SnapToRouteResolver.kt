/*
 * Snaps incoming device locations to a nearby road drawn on the map and reposts the result as a
 * LocationEvent2. After start subscribes to location and guidance events, each location starts at
 * most one pending query unless the guidance state is 3. That query projects a cross-track
 * rectangle and queries rendered road features on the main thread, then hands the features to a
 * background HandlerThread for scoring. pendingLocation, guarded by synchronized(this), ties each
 * result to the query that produced it so late results are dropped. resolve is a separate
 * synchronous, motorway-only path that has no speed data.
 */
package app.road.snap

import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import app.events2.EventBus
import app.events2.EventReceiver
import app.device.Clock2
import app.location.status.CurrentLocationEvent
import app.location.status.LocationEvent2
import app.location.status.MapLocationFilterEvent
import app.log2.AppLogger
import app.log2.CrashReporter
import app.navigation.progress.GuidanceEvent
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import map.speedlimit.SpeedLimitManager
import navigation.roadspeed.model.MaxSpeedMatcher
import navigation.roadspeed.model.RoadMatcher
import navigation.roadspeed.model.SpeedZone
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.network.model.Coordinates

class SnapToRouteResolver {

    val map: MapboxMap
    private var isRunning = false

    /**
     * Offset used for both side points of the query rectangle, in whatever unit destinationPoint
     * takes.
     */
    private val maxQueryDistance = 30.0

    /**
     * Holds the last GuidanceEvent.state, written on the background thread; while it equals 3,
     * onLocationEvent starts no queries.
     */
    private var mapState = 0

    /**
     * Score weights: a lower score is better, so distance, bearing delta and speed gain raise it
     * and matching the previous snap lowers it.
     */
    private val distanceWeight = 0.9f
    private val bearingWeight = 2f
    private val speedDiffWeight = 0.5f
    private val previousSnapPenalty = 5f

    private val backgroundThread = HandlerThread("closestRoadBackgroundThread")

    private val mainHandler: Handler = Handler()

    /**
     * Starts as "-1" and is replaced only by applySnapResult with the winning candidate's
     * featureId; resolve reads it through calculateScore but never writes it.
     */
    private var lastSnappedId = "-1"

    /**
     * Example: distance 10, bearing delta 5 and speed gain 2 give 0.9*10 + 2*5 + 0.5*2 = 20, or 15
     * if the feature is the last snapped one.
     */
    private fun calculateScore(model: RoadMatcher): Double {

        val isPrev = model.featureId == lastSnappedId

        AppLogger.logDebug(
            "newStyleSnap: dist - ${model.minDistance} " +
                    "bearing - ${model.bearingDelta} " +
                    "speedDiff - ${model.computeSpeedGain()} " +
                    "isPrev - ${if (isPrev) 1 else 0} " +
                    "id - ${model.featureId}"
        )

        val ret =
            distanceWeight * model.minDistance +
                    bearingWeight * model.bearingDelta +
                    speedDiffWeight * model.computeSpeedGain() -
                    previousSnapPenalty * (if (isPrev) 1 else 0)


        return ret
    }

    /**
     * Returns null when there are no features or no candidate reports isOnRoute; otherwise the
     * list is sorted so callers can take index 0 as the best match.
     */
    private fun findSnapCandidates(
        features: List<Feature>,
        location: ILocation,
        speedModels: List<MaxSpeedMatcher>,
        polygonsSpeddModels: List<SpeedZone>,
        isMotorway: Boolean = false
    ): List<RoadMatcher>? {
        if (features.isEmpty()) {
            return null
        }

        // Rail classes are removed unconditionally, so a result of only rail features leaves
        // nothing and ends in null.
        var list = features.filter { it.getStringProperty("class") != "major_rail" && it.getStringProperty("class") != "rail" }

        // Less relevant road classes are dropped only when other roads remain
        if (list.any { it.getStringProperty("class") != "service" }) list = list.filter { it.getStringProperty("class") != "service" }
        // Example: if every remaining feature is a pedestrian subclass, the any() check fails and
        // they are all kept.
        if (list.any { it.getStringProperty("subclass") != "pedestrian" }) list = list.filter { it.getStringProperty("subclass") != "pedestrian" }
        if (list.any { it.getStringProperty("class") != "path" }) list = list.filter { it.getStringProperty("class") != "path" }
        if (list.any { it.getStringProperty("class") != "transit" }) list = list.filter { it.getStringProperty("class") != "transit" }

        // Applied after the class filters, so a query with no motorway features empties the list
        // and the method returns null.
        if (isMotorway) {
            list = list.filter { it.getStringProperty("class") == "motorway" }
        }

        val models = ArrayList<RoadMatcher>()
        list.forEach {
            models.addAll(
                buildSnapCandidates(
                    location,
                    it,
                    speedModels,
                    polygonsSpeddModels
                )
            )
        }

        val validModels = ArrayList<RoadMatcher>()
        models.forEach { if (it.isOnRoute) validModels.add(it) }

        if (validModels.isEmpty()) {
            return null
        }

        // Each valid candidate's score is handed to setSearchRadiusFactor before sorting; the
        // comparator then orders by searchRadius.
        for (model in validModels) {
            model.setSearchRadiusFactor(calculateScore(model))
        }

        return validModels.sortedWith(SnapCandidateComparator())
    }

    /**
     * Runs on the background thread. Features with "maxspeed" become MaxSpeedMatcher lines and
     * those with "speed" become SpeedZone objects, and both lists are applied to every snap
     * candidate.
     */
    private fun applySnapResult(
        features: List<Feature>,
        location: ILocation
    ) {

        if (features.isEmpty()) {
            // No features means no match: the speed limit provider is told so and the raw location
            // is posted unchanged.
            speedLimitProvider?.onNoMatch(false)
            notifyLocation(location, false)
            return
        }

        val withMaxSpeed = ArrayList<Feature>()
        features.forEach { if (it.hasProperty("maxspeed")) withMaxSpeed.add(it) }

        val withSpeed = ArrayList<Feature>()
        features.forEach { if (it.hasProperty("speed")) withSpeed.add(it) }

        val speedModels = ArrayList<MaxSpeedMatcher>()

        for (item in withMaxSpeed) {
            speedModels.addAll(buildSpeedLineModels(location, item))
        }

        val polygonsSwedSpeeds = ArrayList<SpeedZone>()

        for (item in withSpeed) {
            polygonsSwedSpeeds.add(SpeedZone(item))
        }

        val validModels = findSnapCandidates(
            features,
            location,
            speedModels,
            polygonsSwedSpeeds
        )

        if (validModels != null) {
            // apply sets the segment's bearing and the raw fix's time on the object
            // snappedLocation returns, so the posted location faces along the road.
            val snapped = validModels[0].snappedLocation.apply {
                bearing = (validModels[0].segmentBearing).toFloat()
                time = location.time
            }
            // The !! throws if the winning candidate has no featureId.
            lastSnappedId = validModels[0].featureId!!
            AppLogger.logDebug("newStyleSnap - snapped id - {$lastSnappedId} speed diff - ${validModels[0].computeSpeedGain()}")
            // On a match the provider receives the winning RoadMatcher before the snapped location
            // is posted.
            speedLimitProvider?.onModelChanged(validModels[0])
            notifyLocation(snapped, true)

        } else {
            speedLimitProvider?.onNoMatch(false)
            notifyLocation(location, false)
        }
    }

    private fun onLocationEvent(event: CurrentLocationEvent) {
        if (mapState != 3) {
            queryRoadFeatures(event.location)
        }
    }

    private fun onStateEvent(e: GuidanceEvent) {
        // Posted to the background handler so state changes are queued in order with feature
        // results.
        backgroundHandler.post { updateMapState(e) }
    }

    private fun updateMapState(e: GuidanceEvent) {
        mapState = e.state
    }

    private val eventBus by lazy { EventReceiver(this) }

    /**
     * Snapped and raw locations both go out as the same event type.
     */
    private fun notifyLocation(location: ILocation, isSnaped: Boolean) {
        EventBus.postEvent(LocationEvent2(location))
    }

    /**
     * The thread starts on first access to this lazy value, from whichever method touches it
     * first.
     */
    val backgroundHandler by lazy {
        backgroundThread.start()
        Handler(backgroundThread.looper)
    }
    /**
     * Identity of the location whose query is in flight; results are matched to it with ===, not
     * equality.
     */
    private var pendingLocation: ILocation? = null
    private var queryStartTime = 0L
    private var queryTimeoutCount = 0

    /**
     * Example: a query starts at t=0, a location at 500 ms is dropped, one at 1500 ms is posted
     * raw while the query stays pending, and one at 3500 ms is posted raw, clears the query and
     * raises the counter to 1.
     */
    private fun queryRoadFeatures(location: ILocation) {
        val currentTime = Clock2.getServerTime()
        // While a query is pending, the raw location is reported after 1 s and the query is dropped after 3 s
        synchronized(this) {
        if (pendingLocation != null) {
            // After 3 s the pending query is cleared, so the next location starts a fresh query.
            // Only the second and later timeouts go to the crash reporter, and the counter is
            // never reset.
            if (currentTime - queryStartTime > 3000) {
                queryTimeoutCount++
                AppLogger.logDebug("NewClosestRoad: map query not resolved after 3s")
                if (queryTimeoutCount > 1) CrashReporter.logException(IllegalStateException("map query not resolved after 3s counter $queryTimeoutCount"))
                notifyLocation(location, false)
                pendingLocation = null
                return
            } else if (currentTime - queryStartTime < 1000) {
                AppLogger.logDebug("NewClosestRoad: tooFastQuery: ")
                return
            } else {
                AppLogger.logDebug("NewClosestRoad: map query not resolved after 1s but below 3s")
                notifyLocation(location, false)
                return
            }
        } else {
            // Only this branch falls through to build a new query; every other branch returns
            // inside the lock.
            queryStartTime = currentTime
            pendingLocation = location
            AppLogger.logDebug("NewClosestRoad: newQuery: ")
        }
        }
        // The two points sit on opposite sides of the location, across its direction of travel,
        // and become opposite corners of the screen rectangle.
        val coordRight =
            location.destinationPoint(location.bearing - 90.0, maxQueryDistance)
        val coodLeft =
            location.destinationPoint(location.bearing + 90.0, maxQueryDistance)
        // mainHandler uses the looper of the thread that built the resolver, so the map projection
        // and query run there.
        mainHandler.post {
            queryMapFeatures(coodLeft, coordRight, location)
        }
    }

    private fun queryMapFeatures(
        coodLeft: ISimpleLocation,
        coordRight: ISimpleLocation,
        location: ILocation
    ) {
        // At zoom 14.5 or less no query is made. The raw location is reported and the pending query
        // is cleared.
        if(map.cameraPosition.zoom <= 14.5) {
            backgroundHandler.post { handleZoomTooBig(location) }
        } else {
            val right: PointF =
                map.projection.toScreenLocation(LatLng(coodLeft.latitude, coodLeft.longitude))
            val left: PointF =
                map.projection.toScreenLocation(LatLng(coordRight.latitude, coordRight.longitude))

            AppLogger.logDebug("NewClosestRoad pixels ${left.x}, ${left.y} | ${right.x}, ${right.y}")
            val rect =
                RectF(right.x, right.y, left.x, left.y)
            // Limits the query to the layer ids listed in RoadTypes.roadTypeNames.
            val roads = RoadTypes.roadTypeNames

            val filtered: List<Feature> = map.queryRenderedFeatures(rect, *roads)
            AppLogger.logDebug("NewClosestRoad onNewLocation: " + filtered.size + " rect: " + rect.toShortString())
            // Scoring is moved back to the background thread, off the map's thread.
            backgroundHandler.post { onFeaturesResolved(filtered, location) }
        }
    }

    /** Ends the pending query if it is still the one started for [location]. */
    private fun finishQuery(location: ILocation) = synchronized(this) {
        if (pendingLocation === location) {
            pendingLocation = null
        }
    }

    private fun handleZoomTooBig(
        location: ILocation
    ) {
        // If the query timed out and a newer one replaced it, this result belongs to a stale
        // location and is ignored.
        if (synchronized(this) { pendingLocation !== location }) return
        AppLogger.logDebug("NewClosestRoad: zoom too big: ")
        notifyLocation(location, false)
        finishQuery(location)
    }

    private fun onFeaturesResolved(
        features: List<Feature>,
        location: ILocation
    ) {
        // Same staleness check as handleZoomTooBig; finishQuery runs only after the result is
        // applied.
        if (synchronized(this) { pendingLocation !== location }) return
        applySnapResult(features, location)
        finishQuery(location)
    }

    /**
     * Builds one MaxSpeedMatcher per line of a LineString or MultiLineString; any other geometry
     * yields an empty list. GeoJSON points are read as longitude and latitude and re-stored
     * latitude first.
     */
    private fun buildSpeedLineModels(
        location: ILocation,
        feature: Feature
    ): List<MaxSpeedMatcher> {
        val models = ArrayList<MaxSpeedMatcher>()
        var multiPoints: List<List<Point>> = ArrayList()
        val geometry = feature.geometry()
        if (geometry is LineString) {
            multiPoints = arrayListOf(geometry.coordinates())
        } else if (geometry is MultiLineString) {
            multiPoints = geometry.coordinates()
        }
        for (multiLine in multiPoints) {
            val coords = ArrayList<Coordinates>()
            for (point in multiLine) {
                coords.add(Coordinates(point.latitude(), point.longitude()))
            }
            models.add(
                MaxSpeedMatcher(
                    feature,
                    location,
                    coords
                )
            )
        }
        return models


    }

    /**
     * Turns each line of the feature into a RoadMatcher and gives it every speed line and speed
     * zone, not just those of this feature.
     */
    private fun buildSnapCandidates(
        location: ILocation,
        feature: Feature,
        speedmodels: List<MaxSpeedMatcher>,
        polygonsSpeed: List<SpeedZone>
    ): List<RoadMatcher> {
        val models = ArrayList<RoadMatcher>()
        var multiLines: List<List<Point>> = ArrayList()
        val geometry = feature.geometry()
        if (geometry is LineString) {
            multiLines = arrayListOf(geometry.coordinates())
        } else if (geometry is MultiLineString) {
            multiLines = geometry.coordinates()
        }
        for (line in multiLines) {
            val list = ArrayList<Coordinates>()
            for (point in line) {
                list.add(Coordinates(point.latitude(), point.longitude()))
            }
            val model = RoadMatcher(list, feature, location)
            model.applySpeedModels(speedmodels)
            model.applyPolygonSpeeds(polygonsSpeed)
            models.add(model)
        }
        return models
    }

    /**
     * May be null when built through the one-argument constructor; every call on it is then
     * skipped.
     */
    private val speedLimitProvider : SpeedLimitManager?

    constructor(
        map: MapboxMap,
        speedLimitProvider: SpeedLimitManager?,
    ) {
        this.map = map
        this.speedLimitProvider = speedLimitProvider
    }

    constructor(map: MapboxMap) : this(map, null)

    /**
     * Does nothing unless running. It unsubscribes, announces the filter is off and drops any
     * queued map queries or results on both handlers.
     */
    fun stop() {
        if (isRunning) {
            eventBus.unsubscribeAll()
            isRunning = false
            EventBus.postEvent(MapLocationFilterEvent(false), false)
            mainHandler.removeCallbacksAndMessages(null)
            backgroundHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Synchronous snap over features the caller supplies: only motorway candidates count and no
     * speed data is used. It returns the input location when nothing matches and leaves
     * lastSnappedId and the speed limit provider untouched.
     */
    fun resolve(
        features: List<Feature>,
        location: ILocation
    ): ILocation {

        val validModels = findSnapCandidates(
            features,
            location,
            ArrayList(),
            ArrayList(),
            true
        )

        return if (validModels != null) {
            val snapped = validModels[0].snappedLocation.apply {
                bearing = (validModels[0].segmentBearing).toFloat()
                time = location.time
            }
            snapped

        } else {
            location
        }
    }


    /**
     * Ascending order, so the smallest searchRadius is at index 0.
     */
    private class SnapCandidateComparator : Comparator<RoadMatcher> {
        override fun compare(first: RoadMatcher, second: RoadMatcher): Int {
            return compareValues(first.searchRadius, second.searchRadius)
        }

    }

    /**
     * isRunning makes repeated calls harmless. The filter-on event is posted before subscribing to
     * location and guidance events.
     */
    fun start() {
        if (!isRunning) {
            isRunning = true

            EventBus.postEvent(MapLocationFilterEvent(true), false)

            eventBus.subscribeSuspendTo(CurrentLocationEvent::class.java, false) {
                onLocationEvent(
                    it
                )
            }.subscribeSuspendTo(GuidanceEvent::class.java, false) { onStateEvent(it) }

        }
    }

    /**
     * Posts the filter-off event and quits the background thread; unlike stop, it neither checks
     * isRunning nor unsubscribes.
     */
    fun release() {
        EventBus.postEvent(MapLocationFilterEvent(false), false)
        backgroundThread.quitSafely()
    }


}
