/*
 * Keeps the latest POI list and hands it to the analyzer, filtering it against the remaining route
 * while navigation status is 3. Status and progress events come through an EventReceiver
 * subscribed in initialize and run on the main thread via handler, so nothing runs while handler
 * is unset. Entering status 3 pushes a filtered list and leaving it pushes the full list. While in
 * status 3, each change of route distance re-filters. Call release to unsubscribe and drop queued
 * handler work.
 */
package app.navi.poi.filter

import app.events2.EventReceiver
import app.events2.Poi
import app.geo.util.RouteMapper
import app.lifecycle.service.MainThreadHandler
import app.log2.CompositeLogger
import app.navigation.point.SimpleGeoPoint
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.RouteProgressHolder
import app.navigation.route.RouteProgress
import app.poi.analysis.PoiAnalyzerService
import app.poi2.DynamicPoi
import app.poi2.StaticPoi

class NaviPoiFilter(val analyzer: PoiAnalyzerService, val logger: CompositeLogger) {

    // 3 means navigation is active
    private var naviStatus = 0
    private var navigation: RouteProgress? = null
    /**
     * Route distance at the last progress-driven re-filter; reset to 0 on leaving status 3 so the
     * first progress after re-entering re-filters even at the same distance.
     */
    private var lastDistance: Float = 0f
    var handler: MainThreadHandler? = null
    /**
     * Unfiltered copy of the last list given to updatePois, reused whenever status or progress
     * changes.
     */
    private val pois = arrayListOf<Poi>()
    private val filteredTypes = arrayListOf<Class<out Poi>>()
    private val navigationHolder = lazy { EventReceiver(this) }

    private val navigationInstance: EventReceiver
        get() = navigationHolder.value

    init {
        filteredTypes.add(DynamicPoi::class.java)
        filteredTypes.add(StaticPoi::class.java)
    }

    private fun handleStatusEvent(b: GuidanceEvent) {
        handler?.runOnMainThread {
            logger.write("PoiManagerFix NaviPoiFilter onNewNaviStatusEvent event = ${b.status} naviStatus = $naviStatus")
            // Only transitions act: repeated status 3 events, or repeated non-3 events, send
            // nothing to the analyzer.
            if (b.status == 3 && naviStatus != 3) {
                analyzer.onNewPois(filterPois(pois))
            } else if (b.status != 3 && naviStatus == 3) {
                lastDistance = 0f
                analyzer.onNewPois(pois)
            }
            naviStatus = b.status
        }
    }

    private fun handleProgressEvent(b: RouteProgressHolder) {
        handler?.runOnMainThread {
            // Stored even outside status 3, so filterPois has the latest route as soon as
            // navigation starts.
            navigation = b.routeProgress
            if (navigation!!.route.distance != lastDistance && naviStatus == 3) {
                logger.write("PoiManagerFix NaviPoiFilter onNewProgressEvent")
                analyzer.onNewPois(filterPois(pois))
                lastDistance = b.routeProgress.route.distance
            }
        }
    }

    private fun filterPois(pois: List<Poi>): List<Poi> {
        val retArray = arrayListOf<Poi>()
        // Until a progress event has arrived nothing is filtered, and the input list itself is
        // returned.
        val currentRoute = navigation ?: return pois
        val routePoints = RouteMapper.getRemainingPoints(currentRoute.copy())
        pois.forEach { poi ->
            if (filteredTypes.contains(poi.javaClass)) {
                val (isNearRoute, distance) = RouteMapper.checkPointNearRoute(routePoints, SimpleGeoPoint(poi.location.latitude, poi.location.longitude))
                if (isNearRoute) {
                    retArray.add(poi)
                } else {
                    logger.write("PoiManagerFix NaviPoiFilter poi outFiltered: distanceFromRoute= $distance poiId= ${poi.id} ${poi.poiType.debugName}")
                }
            } else {
                retArray.add(poi)
            }
        }
        return retArray
    }

    /**
     * Initialize subscriptions
     */
    fun initialize() {
        navigationInstance
                .subscribeSuspendTo(GuidanceEvent::class.java, false, ::handleStatusEvent)
                .subscribeSuspendTo(RouteProgressHolder::class.java, true, ::handleProgressEvent)
    }

    fun updatePois(pois: List<Poi>) {
        this.pois.clear()
        this.pois.addAll(pois)
        var filteredPois = pois
        if (naviStatus == 3) {
            logger.write("PoiManagerFix NaviPoiFilter navigating")
            filteredPois = filterPois(pois)
        }
        analyzer.onNewPois(filteredPois)
    }

    /**
     * Release subscriptions and clear pending handler callbacks
     */
    fun release() {
        navigationInstance.unsubscribeAll()
        handler?.removeCallbacksAndMessages(null)
    }
}
