/*
 * Decides which moving route pois to report while the driver is on a highway, and pushes them to
 * the map through EventBus. analyzeAndGetResults keeps only active, non-omitted pois whose course
 * lies around north and whose count is within 15 of the driver's bearing. It refreshes tracked
 * positions for those 3000..4500 away and returns statuses for those within 2500. Newly seen ids
 * are queued in pendingPois and sent as a HighwayPoiEvent at most once per 5000 ms. setPois resets
 * the queue and the sent ids.
 */
package app.highway.motile

import app.device.Clock2
import app.events2.EventBus
import app.events2.Poi
import app.highway.model.Highway
import app.highway.model.HighwayType
import app.log2.AppLogger
import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.poi.HighwayPoiEvent
import app.poi.RoutePoi
import app.poi.analysis.PoiAnalyzerService
import app.poi.analyzer.AbstractPoiAnalyzer
import app.poi.hud.getMarkerStyle
import app.poi.model.types.PoiInformStatus
import app.poi.motile.MapMotilePoi
import app.poi.motile.MotilePoi
import app.poi.motile.MotilePoiUpdater
import pl.lorletix.libraries.events.model.ILocation

class MotilePoiAnalyzer(analyzerId: Int, poiFilters: Array<PoiFilter>, logger: CompositeLogger) :
    AbstractPoiAnalyzer<RoutePoi, PoiInformStatus>(analyzerId, poiFilters, logger) {
    /**
     * Set by onNewLocation before the base class handles the location; sendPois and the 3000..4500
     * refresh read it.
     */
    var currentLocation: ILocation? = null
    var lastCheckTime: Long = 0L
    val timeoutMs: Long = 5000L
    val maxDistance = 2500
    val motileTracker = MotilePoiUpdater()
    var pendingPois: ArrayList<RoutePoi> = arrayListOf()
    /**
     * Ids already queued into pendingPois, so each poi is queued only once per poi set.
     */
    val sentPoiIds: ArrayList<Long> = arrayListOf()
    /**
     * Filled by onFinished (the cancel path). setPois leaves it untouched, so a canceled id stays out of the
     * results from then on.
     */
    val canceledPoiIds: ArrayList<Long> = arrayListOf()

    /**
     * Accepts courses 315..360 and 0..45, a 90-degree arc around north that wraps through 0.
     */
    private fun isHeadingNorth(p: RoutePoi): Boolean = p.course in 315..360 || p.course in 0..45

    private fun isWithinRange(location: ILocation, poi: RoutePoi): Boolean =
        isCandidate(location, poi) && poi.distance <= maxDistance

    private fun isCandidate(location: ILocation, poi: RoutePoi): Boolean =
        poi.isActive &&
                isBearingAligned(location, poi) &&
                isHeadingNorth(poi) &&
                poi.id !in omittedIds

    /**
     * Compared without wrapping at 360: with count 90, bearings 75..105 pass.
     */
    private fun isBearingAligned(location: ILocation, poi: RoutePoi): Boolean {
        val locationBearing = location.bearing.toInt()
        return locationBearing <= poi.count + 15 && poi.count - 15 <= locationBearing
    }

    private fun sendPois(currentMotilePois: ArrayList<RoutePoi>) {
        val mapMotilePois: ArrayList<MapMotilePoi> = arrayListOf()
        // Stamped before sending, so the 5000 ms throttle in analyzeAndGetResults counts from this
        // call even when nothing ends up posted.
        lastCheckTime = Clock2.getServerTime()
        for (poi in currentMotilePois) {
            currentLocation?.let { loc ->
                motileTracker.updateDistances(loc, poi)
                // Pois whose course does not point north are skipped. The check is repeated after
                // updatePosition and a second distance refresh.
                if (!isHeadingNorth(poi)) return@let
                motileTracker.updatePosition(poi, currentLocation)
                motileTracker.updateDistances(currentLocation!!, poi)
                if (!isHeadingNorth(poi)) {
                    AppLogger.logDebug("MotilePoiAnalyzer not ahead ${poi.id} ${poi.name}")
                    return@let
                }
                mapMotilePois.add(MapMotilePoi(poi))
                AppLogger.logDebug("MotilePoiAnalyzer new map send ${poi.id} ${poi.name}")
            }
        }
        // Pending pois are not removed here, so every send repeats all pois queued since the last
        // setPois.
        if (mapMotilePois.isNotEmpty()) {
            EventBus.postEvent(HighwayPoiEvent(mapMotilePois))
        } else clearPois()
    }

    private fun clearPois() {
        val highwayPoi: HighwayPoiEvent = HighwayPoiEvent(arrayListOf())
        EventBus.postEvent(highwayPoi)
    }

    override fun showRoute(serviceCallback: PoiAnalyzerService?) {
        super.showRoute(serviceCallback)
        // Clears previously posted pois before loading highway data. initHighways appends, so each
        // showRoute call adds the highways again.
        val highwayPoi: HighwayPoiEvent = HighwayPoiEvent(arrayListOf())
        EventBus.postEvent(highwayPoi)
        initHighways()
    }

    private fun getOrCreateStatus(poi: MotilePoi, prev: PoiInformStatus?): PoiInformStatus =
        prev ?: PoiInformStatus(poi).apply {
            imageId = poi.poiType.getMarkerStyle().drawableId.toLong()
        }

    override fun onNewLocation(location: ILocation) {
        currentLocation = location
        super.onNewLocation(location)
    }

    override fun uninitialize() {
        super.uninitialize()
        clearPois()
    }

    val highways = ArrayList<Highway>()

    override fun setPois(newPois: MutableList<Poi>?) {
        // Starts each poi set with an empty map event, no queued pois and no sent ids, so every
        // poi in range can be sent again.
        clearPois()
        sentPoiIds.clear()
        pendingPois.clear()
        AppLogger.logDebug("MotilePoiAnalyzer onNewPoi")
        super.setPois(newPois)
    }

    override fun onFinished(status: PoiInformStatus) {
        super.onFinished(status)
        canceledPoiIds.add(status.id)
    }

    fun initHighways() {
        // Loads polygon and rest data for every highway type except F_B and keeps them for
        // isOnHighway.
        HighwayType.values().filter {
            it.highway.type != HighwayType.F_B
        }.forEach {
            val highway = it.highway
            HighwayMessageAnalyzer.loadPolygon(highway)
            HighwayMessageAnalyzer.loadRestData(highway)
            highways.add(highway)
        }
    }

    private fun isOnHighway(location: ILocation): Boolean = highways.filter {
        // A location counts only when it lies inside both a highway's polygon and its bounding
        // box.
        it.type != HighwayType.F_B && it.isInPolygon(location) && it.boundingBox.contains(location)
    }.isNotEmpty()

    override fun analyzeAndGetResults(
        location: ILocation,
        pois: MutableList<RoutePoi>
    ): MutableMap<Long, PoiInformStatus> {
        val resultsStates: MutableMap<Long, PoiInformStatus> = hashMapOf()
        // Off every highway, the result is empty and nothing is queued or sent.
        if (!isOnHighway(location)) return resultsStates
        if (pois.isNotEmpty()) {
            for (poi in pois) {
                if (isCandidate(location, poi)) {
                    // Pois 3000..4500 away get their tracked position and distance refreshed
                    // before the 2500 range check, which reads poi.distance.
                    if (poi.distance in 3000..4500) {
                        motileTracker.updatePosition(poi, location)
                        motileTracker.updateDistances(currentLocation!!, poi)
                    }
                    if (isWithinRange(location, poi)) {
                        val pId = poi.id
                        // Requires every in-range poi to be a MotilePoi; any other RoutePoi makes
                        // the cast throw ClassCastException.
                        val motilePoi = poi as MotilePoi
                        getOrCreateStatus(motilePoi, getPoiById(pId)).let {
                            // Canceled pois are left out of the results, but they are still queued
                            // below if not yet sent.
                            if (!canceledPoiIds.contains(pId))
                                resultsStates[motilePoi.id] = it
                            AppLogger.logDebug("MotilePoiAnalyzer onNewInform ${motilePoi.id} ${poi.name} canceled: ${motilePoi.id in canceledPoiIds}")
                            if (motilePoi.id !in sentPoiIds) {
                                pendingPois.add(MotilePoi(poi))
                                sentPoiIds.add(motilePoi.id)
                            }
                        }
                    }
                }
            }
            // Sends only when something is queued and more than 5000 ms have passed since the last
            // send; otherwise the queue waits for a later call.
            if (pendingPois.isNullOrEmpty().not() && Clock2.getServerTime() - lastCheckTime > timeoutMs) {
                sendPois(pendingPois)
            }
        }
        return resultsStates
    }

    companion object {
        val TAG = "SandblasterPoiAnalyzer"
    }
}
