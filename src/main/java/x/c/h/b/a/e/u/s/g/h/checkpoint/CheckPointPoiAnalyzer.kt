/*
 * Handles speed-checkpoint POIs. setPois collects SpeedCheckerPoi entries when a list contains a
 * special POI; otherwise it re-adds the stored checkpoints into filteredPois. analyzeAndGetResults
 * skips mock locations and hands each POI closer than MAX_POI_DISTANCE to the speed-check
 * analyzer. That analyzer records fixes and posts the speed verdict itself. The returned map is
 * empty on every path, so no inform statuses are produced. onCreate and onDestroy start and stop
 * every analyzer in analyzersByType.
 */
package x.c.h.b.a.e.u.s.g.h.checkpoint

import app.events2.Poi
import app.log2.AppLogger
import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.poi.PoiType
import app.poi.analyzer.AbstractPoiAnalyzer
import app.poi.model2.AbstractPoi
import app.poi.speedchecker.SpeedCheckerPoi
import app.poi.speedchecker.SpeedLimitPoi
import app.map.poi2.PoiFilter as PoiListChecker
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import pl.lorletix.libraries.events.model.ILocation

class CheckPointPoiAnalyzer(
    analyzerId: Int,
    poiFilters: Array<PoiFilter>,
    logger: CompositeLogger
) : AbstractPoiAnalyzer<SpeedLimitPoi, AbstractPoi>(analyzerId, poiFilters, logger) {

    /**
     * Holds a single entry, and every POI is routed to it regardless of its own type.
     */
    private val analyzersByType: Map<PoiType, PoiAnalyzer> = mapOf(
        PoiType.CheckpointPoiType.CheckpointSpeedChecker to SpeedCheckPoiAnalyzer()
    )

    /**
     * Survives across setPois calls and is replaced only when a list with a special POI arrives.
     */
    private val checkPointPois = ArrayList<SpeedLimitPoi>()

    override fun onRemoved(informStatus: AbstractPoi) {
        super.onRemoved(informStatus)
        SoundPlayer2.playSounds(SoundPrompt.BEEP_START_INFORM)
    }

    override fun onExpired(informStatus: AbstractPoi) {
        super.onExpired(informStatus)
        val id = informStatus.id
        // Looked up only to get a debug name for the log line.
        val informPoi = getPoiTypeById(id)
        AppLogger.logDebug("poiontick onPoiClose(" + informPoi.debugName + "), poiId = " + id)
    }

    override fun updateInformTimers(
        oldInformStatuses: Map<Long, AbstractPoi>,
        newInformStatuses: Map<Long, AbstractPoi>
    ) {
    }

    override fun analyzeAndGetResults(
        location: ILocation,
        pois: List<SpeedLimitPoi>
    ): Map<Long, AbstractPoi> {
        if (location.isFromMockProvider()) {
            return mapOf()
        }

        val poiList = mutableListOf<SpeedLimitPoi>()
        for (poi in pois) {
            val tmpPoi =  poi as SpeedLimitPoi
            // Uses a strict comparison, so a POI exactly 200 away is skipped.
            if (tmpPoi.distance < MAX_POI_DISTANCE) {
                poiList.add(tmpPoi)
            }
        }

        for (poi in poiList) {
            val analyzer = analyzersByType[PoiType.CheckpointPoiType.CheckpointSpeedChecker]

            if (analyzer != null) {
                // isOmitted records location history and may post a speed verdict event, so it
                // runs even though its result is only logged.
                val isOmitted = analyzer.isOmitted(location, poi)
                AppLogger.logDebug("CheckPointPoiAnalyzer analyzer is use: ${analyzer.javaClass.simpleName} - isOmitted: $isOmitted")
            }


        }

        return mapOf()
    }

    override fun onCreate() {
        super.onCreate()
        analyzersByType.values.forEach {
            it.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analyzersByType.values.forEach {
            it.stop()
        }
    }

    override fun setPois(newPois: List<Poi>) {
        super.setPois(newPois)
        // Clears and refills the stored checkpoints; on other lists, the last stored set is
        // appended to filteredPois instead.
        if (PoiListChecker.containsSpecialPoi(newPois)) {
            checkPointPois.clear()
            for (poi in newPois) {
                if (poi is SpeedCheckerPoi) {
                    checkPointPois.add(poi)

                    logger.write("POI id: ${poi.id} | poitype: ${poi.poiType} | location: ${poi.location}")
                }
            }
        } else {
            filteredPois.addAll(checkPointPois)
        }
    }

    companion object {
        const val TAG = "CheckPointPoiAnalyzer"

        private const val MAX_POI_DISTANCE = 200

    }
}
