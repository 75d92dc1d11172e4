/*
 * Derives a road speed limit from map features rendered around each navigation location fix and
 * posts it as a SpeedLimitEvent. Location events are acted on only in the navigation status held
 * in naviStatus. Each one queries rendered features on the mainHandler thread, then hands them to
 * a worker HandlerThread where matchFeatures picks a limit. Line features carrying "maxspeed" are
 * matched by distance and heading first; if none match, area features carrying "priority" and
 * "speed" that contain the location are ranked. naviStatus, currentZoom, missCount and the
 * matching buffers are written on the worker thread; init must run before events arrive, and stop
 * or release end the work.
 */
package map.speedlimit

import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.LocationEvent2
import app.navigation.progress.GuidanceEvent
import app.gps.model.Polygon2
import app.permission.PolygonContainment
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import app.map.controller.MapFacadeImpl
import app.map.geometry.coordinatesToLocation
import map.layers.LayersConstants
import route.line.RouteGeometry
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates

internal class NaviSpeedLimitProvider(
    map: MapboxMap,
    private val mapboxController: MapFacadeImpl
) {

    private val map: MapboxMap = map

    private var initialized = false

    // status from the last navigation status event; speed limits are queried only while it is 3
    @Volatile
    private var naviStatus = 0

    /**
     * Speed posted by onNoMatch when the map is in viewport and canQuestionMark is true; also the
     * starting bestSpeed of the area ranking.
     */
    private var lastSpeed = 0

    /**
     * Consecutive lookups without a usable limit; reset by emitSpeedLimit and by a successful area
     * match, and counted up by onNoMatch on the worker thread.
     */
    private var missCount = 0

    /**
     * Tolerance passed to RouteGeometry.isWithinCourseDiff when comparing the car bearing with a
     * segment.
     */
    private val heading = 5

    /**
     * Starting maximum for the segment search; a segment counts only if it is strictly closer than
     * this, or than the best segment already accepted for the same feature.
     */
    private val searchRadius = 3

    /**
     * Written only through setZoom on the worker thread; onNoMatch posts defaultSpeedLimit
     * whenever it is below 14.5.
     */
    private var currentZoom = 14.5

    /**
     * Bound to the looper of the thread that constructs this object; queryRoadFeatures runs on it.
     */
    private val mainHandler = Handler()

    private val defaultSpeedLimit = -666

    private val logger =
        ConsoleFileTagLogger("NaviSpeedLimitProvider", "app-log.txt")
    /**
     * Reusable buffer for one line part's points, cleared for every feature and every part before
     * it is refilled.
     */
    private val coordinatesList = ArrayList<Coordinates>()

    /**
     * Reused on each call; maps every maxspeed feature that has at least one accepted segment to
     * its smallest accepted distance.
     */
    private val distanceMap = HashMap<Feature, Double>()

    /**
     * Posted instead of an area feature's speed when that speed is -1.
     */
    private val fallbackSpeed = 50

    private val eventBus: EventReceiver by lazy {
        EventReceiver(this)
    }

    private val workerHandler: Handler

    /**
     * The worker thread lives until release quits its looper; matchFeatures, setZoom and
     * naviStatus updates all run on it in the order they were posted.
     */
    init {
        val handlerThread = HandlerThread("SpeedLimitHandler")
        handlerThread.start()
        workerHandler = Handler(handlerThread.looper)
    }

    /**
     * Runs on the worker thread with the features found by queryRoadFeatures. An empty list counts
     * as a miss that can never fall back to lastSpeed.
     */
    private fun matchFeatures(features: List<Feature>, location: ILocation) {
        if (features.isEmpty()) {
            onNoMatch(canQuestionMark = false)
            return
        }
        val distanceMap = distanceMap
        distanceMap.clear()

        coordinatesList.clear()
        for (feature in features) {
            if (feature.hasProperty("maxspeed")) {
                logger.writeDebug("FeatureFound: " + describeFeature(feature))
                val multiLineString: List<List<Point>>
                // A LineString gives one part and a MultiLineString gives all its parts; any other
                // geometry gives none, so that feature can never match.
                multiLineString = if (feature.geometry() is LineString) {
                    val lineString = feature.geometry() as LineString
                    val coordinates = lineString.coordinates()
                    arrayListOf(coordinates)
                } else if (feature.geometry() is MultiLineString) {
                    val multiLine = feature.geometry() as MultiLineString
                    multiLine.coordinates()
                } else {
                    ArrayList()
                }
                // Reset for each feature, so each feature keeps its own closest accepted segment.
                var minDistToSegment = searchRadius.toDouble()
                var foundMatched = false
                for (pointList in multiLineString) {
                    coordinatesList.clear()
                    for (p in pointList) {
                        coordinatesList.add(Coordinates(p.latitude(), p.longitude()))
                    }
                    val listSize = coordinatesList.size
                    if (listSize > 0) {
                        var i = -1
                        // Walks each pair of consecutive points; a part with a single point has no
                        // segment and is skipped.
                        while (++i < listSize - 1) {
                            val distToSegment = RouteGeometry.distanceToSegment(
                                coordinatesList[i],
                                coordinatesList[i + 1],
                                location
                            )
                            // A segment nearer than the current best is accepted only if its
                            // direction agrees with location.bearing within heading; otherwise the
                            // best stays as it was.
                            if (distToSegment < minDistToSegment) {
                                val carBearing = location.bearing.toDouble()
                                val locationSegmentStart = coordinatesList[i].coordinatesToLocation()
                                val locationSegmentEnd = coordinatesList[i + 1].coordinatesToLocation()
                                val azimuthSegment = locationSegmentStart.distanceTo(locationSegmentEnd)

                                if (RouteGeometry.isWithinCourseDiff(
                                        carBearing,
                                        azimuthSegment,
                                        heading
                                    )
                                ) {
                                    minDistToSegment = distToSegment
                                    foundMatched = true
                                }
                            }
                        }
                    }
                }

                if (foundMatched) {
                    distanceMap[feature] = minDistToSegment
                }
            }
        }

        // Holds the smallest matched distance.
        var minDistance = Double.MAX_VALUE
        var maxSpeed = Int.MAX_VALUE
        var closestFeature: Feature? = null

        // First pass finds the smallest distance among the matched features.
        for (feature in distanceMap.keys) {
            val featureDistance = distanceMap[feature]!!
            if (featureDistance < minDistance) {
                minDistance = featureDistance
                closestFeature = feature
            }
        }

        // Second pass picks the lowest maxspeed among features within 1 of that smallest distance,
        // so the closest feature always qualifies. Example: A at 1.2 with 70, B at 2.0 with 50 and
        // C at 2.5 with 30 give a cut-off of 2.2, so B's 50 wins and C is left out.
        for (feature in distanceMap.keys) {
            val featureSpeed = feature.getProperty("maxspeed").asInt
            val featureDistance = distanceMap[feature]!!
            if (featureDistance <= minDistance + 1 && featureSpeed < maxSpeed) {
                maxSpeed = featureSpeed
                closestFeature = feature
            }
        }

        var currFilterFound = false
        if (closestFeature != null) {
            currFilterFound = true
            val maxSpeedProp = closestFeature.getProperty("maxspeed")
            val useLimitSpeed = maxSpeedProp.asInt
            emitSpeedLimit(useLimitSpeed)
            logger.writeDebug("ClosestFeature: " + describeFeature(closestFeature))
        } else {
            // No line feature matched, so area features that contain the location are ranked by
            // their priority property; the highest wins, and ties keep the first one in list
            // order.
            var bestFeature: Feature? = null
            var bestPriority = -1
            var bestSpeed = lastSpeed
            for (feature in features) {
                // Features lacking either property are ignored. Features whose geometry is neither
                // Polygon nor MultiPolygon skip the containment test and are ranked directly.
                if (!feature.hasProperty("priority") || !feature.hasProperty("speed")) continue
                when {
                    feature.geometry() is Polygon -> {
                        val polygon = feature.geometry() as Polygon
                        var contains = false
                        // Each ring is tested as its own Polygon2, and the feature counts as soon
                        // as one ring contains the location.
                        for (pointArr in polygon.coordinates()) {
                            val coordinates = ArrayList<Coordinates>().apply {
                                for (point in pointArr) {
                                    add(Coordinates(point.latitude(), point.longitude()))
                                }
                            }
                            val polygonContainer = Polygon2(coordinates)
                            if (PolygonContainment.containsCoordinates(
                                    polygonContainer, location.latitude, location.longitude)) {
                                contains = true
                                break
                            }
                        }
                        if (!contains) continue
                    }
                    feature.geometry() is MultiPolygon -> {
                        val mPolygon = feature.geometry() as MultiPolygon
                        var contains = false
                        // Tests the rings of each polygon in turn and stops at the first
                        // containment.
                        for (polygon in mPolygon.coordinates()) {
                            val coordinates = ArrayList<Coordinates>()
                            if (contains) break
                            for (arr in polygon) {
                                for (point in arr) {
                                    coordinates.add(Coordinates(point.latitude(), point.longitude()))
                                }
                                val polygonContainer = Polygon2(coordinates)
                                if (PolygonContainment.containsCoordinates(
                                        polygonContainer, location.latitude, location.longitude
                                    )) {
                                    contains = true
                                    break
                                }
                            }
                        }
                        if (!contains) continue
                    }
                }
                val priority = feature.getProperty("priority").asInt
                // bestPriority starts at -1, so a feature needs a priority of at least 0 to be
                // chosen.
                if (priority > bestPriority) {
                    bestPriority = priority
                    bestFeature = feature
                    bestSpeed = feature.getProperty("speed").asInt
                }
            }
            if (bestFeature != null) {
                logger.writeDebug("polygonFeature: " + describeFeature(bestFeature))
            }

            // A value of -1 here means no area feature was chosen.
            if (bestPriority != -1) {
                currFilterFound = true
                missCount = 0
                // An area speed of -1 is replaced with fallbackSpeed (50).
                if (bestSpeed == -1) {
                    emitSpeedLimit(fallbackSpeed)
                } else {
                    emitSpeedLimit(bestSpeed)
                }
            }
        }

        // Reached when neither line nor area features gave a limit; unlike the empty-list case,
        // onNoMatch may post lastSpeed here.
        if (!currFilterFound) {
            onNoMatch(canQuestionMark = true)
        }
    }

    private fun formatPoint(point: Point): String {
        return point.latitude().toString() + "," + point.longitude()
    }

    /**
     * Builds the debug text logged for chosen features; a LineString also shows its first and last
     * point.
     */
    private fun describeFeature(feature: Feature): String {
        val extra = if (feature.geometry() is LineString) {
            val geom = feature.geometry() as LineString
            val start = geom.coordinates()[0]
            val end = geom.coordinates()[geom.coordinates().size - 1]
            ", extra: " + formatPoint(start) + " | " + formatPoint(end)
        } else ""
        return "Feature -> id: ${feature.id()}, properties: ${feature.properties()!!}" + extra
    }

    /**
     * Every posted limit restarts the miss count.
     */
    private fun emitSpeedLimit(speedLimit: Int) {
        missCount = 0
        EventBus.postEvent(SpeedLimitEvent(speedLimit), false)
    }

    /**
     * Posts nothing for the first five consecutive misses; from the sixth on, every miss posts
     * again until a limit is emitted. Below zoom 14.5 it posts defaultSpeedLimit; otherwise it
     * posts lastSpeed only if the map reports being in viewport and canQuestionMark is true, and
     * defaultSpeedLimit in every other case.
     */
    private fun onNoMatch(canQuestionMark: Boolean) {
        missCount++
        if (missCount > 5) {
            if (currentZoom < 14.5) {
                EventBus.postEvent(SpeedLimitEvent(defaultSpeedLimit), false)
            } else {
                if (mapboxController.isInViewport() && canQuestionMark) {
                    EventBus.postEvent(SpeedLimitEvent(lastSpeed), false)
                } else {
                    EventBus.postEvent(SpeedLimitEvent(defaultSpeedLimit), false)
                }
            }
        }
    }

    /**
     * Applies the status on the worker thread, so it takes effect only after work already queued
     * there; onLocationEvent reads the volatile field from its own thread.
     */
    private fun postNaviStatus(naviStatusEvent: GuidanceEvent) {
        workerHandler.post {
            naviStatus = naviStatusEvent.status
        }
    }

    /**
     * Runs on the mainHandler thread. Takes points 25.0 away on each side at right angles to the
     * bearing, projects them to screen pixels, queries the speed layers inside the rectangle they
     * span, then passes the result to matchFeatures on the worker.
     */
    private fun queryRoadFeatures(location: ILocation) {
        val rightDest = location.destinationPoint(location.bearing + 90.0, 25.0)
        val leftDest = location.destinationPoint(location.bearing - 90.0, 25.0)

        val leftDestPointF =
            map.projection.toScreenLocation(LatLng(leftDest.latitude, leftDest.longitude))
        val rightDestPointF =
            map.projection.toScreenLocation(LatLng(rightDest.latitude, rightDest.longitude))

        val destRect =
            RectF(rightDestPointF.x, rightDestPointF.y, leftDestPointF!!.x, leftDestPointF.y)

        val layers = LayersConstants.SPEED_LAYERS

        val features = map.queryRenderedFeatures(destRect, *layers)
        workerHandler.post {
            matchFeatures(
                features,
                location
            )
        }
    }

    /**
     * Subscribes to location and guidance events once; the initialized flag keeps repeated calls
     * from subscribing twice.
     */
    fun init() {
        if (!initialized) {
            eventBus
                .subscribeSuspendTo(LocationEvent2::class.java, false) { onLocationEvent(it) }
                .subscribeSuspendTo(GuidanceEvent::class.java, false) { postNaviStatus(it) }

            initialized = true
        }
    }

    /**
     * quitSafely lets messages that are already due run, then ends the worker thread; work posted
     * after that does not run, so this object cannot be used again after release.
     */
    fun release() {
        mainHandler.removeCallbacksAndMessages(null)
        workerHandler.looper.quitSafely()
    }

    /**
     * Called for each location event; the query is posted to mainHandler rather than run on the
     * caller's thread.
     */
    fun onLocationEvent(event: LocationEvent2) {
        if (naviStatus == 3) {
            mainHandler.post {
                queryRoadFeatures(event.location)
            }
        }
    }

    /**
     * Posted to the worker so currentZoom changes on the same thread that reads it in onNoMatch.
     */
    fun setZoom(zoom: Double) {
        workerHandler.post {
            currentZoom = zoom
        }
    }

    /**
     * Unsubscribes and drops queued work on both handlers but keeps the worker thread, so init can
     * subscribe again.
     */
    fun stop() {
        if (initialized) {
            initialized = false

            eventBus.unsubscribeAll()

            workerHandler.removeCallbacksAndMessages(null)
            mainHandler.removeCallbacksAndMessages(null)
        }
    }
}
