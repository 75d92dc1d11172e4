/*
 * Tracks section (average-speed style) measurements for section POIs by moving each POI's status
 * through a numbered state machine. analyzeAndGetResults may narrow the input to one POI already
 * accepted ahead, runs the base analysis, then passes every returned status to applyStatus, which
 * starts, feeds or ends a measurement on achievement according to the state. updateStatus advances
 * the state: -1 → 0 inside the notify polygon → 1 inside the measurement polygon → 2 → 3 within
 * 500 of the end → 4 near the end with matching bearing → -1. Three shared ids link the callbacks:
 * lastInformPoiId limits user actions to new POIs, hiddenPoiId makes an expired POI omitted, and
 * aheadPoiId holds the narrowed POI.
 */
package app.poi.filter

import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.permission.PolygonContainment
import app.poi.model.PoiType
import app.poi.analyzer.AbstractPoiAnalyzer2
import app.poi.hud.getMarkerStyle
import app.poi.measure.MeasureListener
import app.poi.model.types.MinimizeState
import app.poi.model.types.SectionPoi
import app.poi2.SectionPoiData
import inform.status.InformStatusFactory
import pl.lorletix.libraries.events.model.ILocation

@Suppress("LongParameterList")
/**
 * Analizator punktów odcinkowych ([SectionPoi]).
 */
class SectionPoiAnalyzer(
        analyzerId: Int,
        poiFilters: Array<PoiFilter>,
        val achievement: MeasureListener,
        logger: CompositeLogger
) : AbstractPoiAnalyzer2<SectionPoiData, SectionPoi>(analyzerId, poiFilters, logger) {

    /**
     * Id of the POI last reported through sendPoiResult, or -1 if none; isNewPoi compares against
     * it, so USER_ACTION_ENABLED is offered only when a different POI is being handled.
     */
    private var lastInformPoiId = -1L
    /**
     * Id accepted by analyzeWithStatus; while it is not -1, only that POI is analyzed, and it
     * returns to -1 whenever analyzeWithStatus yields null.
     */
    private var aheadPoiId = -1L
    /**
     * Holds a single id, so a later expiry replaces the earlier one and the earlier POI stops
     * being omitted here.
     */
    private var hiddenPoiId = -1L

    /**
     * onChanged and onFinished differ only in the flag sent (true or false); both record the id
     * first so isNewPoi sees it.
     */
    override fun onChanged(informStatus: SectionPoi) {
        informStatus.also {
            lastInformPoiId = it.id
            sendPoiResult(true, lastInformPoiId, PoiType(it.id.toInt()))
        }
    }

    override fun onFinished(informStatus: SectionPoi) {
        informStatus.also {
            lastInformPoiId = it.id
            sendPoiResult(false, lastInformPoiId, PoiType(it.id.toInt()))
        }
    }

    /**
     * Hides the status and records its id, which makes isOmitted skip this POI on later passes.
     */
    override fun onExpired(informStatus: SectionPoi) {
        informStatus.also {
            hiddenPoiId = it.id
            logger.write("Showing inform false for id ${it.id}")
            it.showing = false
        }
    }

    override fun isOmitted(poi: SectionPoiData): Boolean = super.isOmitted(poi) || hiddenPoiId == poi.id

    /**
     * The relative bearing to the section end lies in the course ranges of [mode].
     */
    private fun SectionPoiData.isBearingInRange() = mode.isCourseInRange(bearing)

    /**
     * Always false, whatever the period, so no status is treated as hidden too long.
     */
    override fun isHiddenTooLong(informStatus: SectionPoi?, period: Int): Boolean = false

    override fun analyzeAndGetResults(location: ILocation, pois: List<SectionPoiData>): Map<Long, SectionPoi> {
        // Example: with aheadPoiId 42 and POIs 41, 42, 43, only 42 is analyzed; if 42 is missing,
        // an empty list goes to the base analysis.
        val analyzedPois = if (aheadPoiId != -1L) {
            pois.filter { it.id == aheadPoiId }
        } else {
            pois
        }

        return super.analyzeAndGetResults(location, analyzedPois).also { map ->
            for ((_, sp) in map) {
                applyStatus(location, sp)
            }
        }
    }

    override fun analyzeWithStatus(poi: SectionPoiData, inPolygon: Boolean): SectionPoi? {
        return super.analyzeWithStatus(poi, inPolygon)?.also {
            logger.write("resolvePoiAhead ${it.id} inPolygon = $inPolygon")
        }?.takeIf { it.state != -1 && inPolygon }.also {
            aheadPoiId = if (it == null) -1L else it.id
        }
    }

    private fun isNewPoi(currentPoiId: Long) = currentPoiId != lastInformPoiId

    /**
     * Aktualizuje stan statusu punktu zaineteresowania w zależności od lokalizacji, odległości i bierzącego stanu.
     */
    override fun updateStatus(poi: SectionPoiData, actual: SectionPoi?, inPolygon: Boolean): SectionPoi? {
        // A fresh status starts in state -1, measured from the section start, with sectionLength
        // as the straight distance from begin to end position.
        val inform = actual ?: (InformStatusFactory.fromPoi(poi) as SectionPoi).apply {
            this.imageId = poi.poiType.getMarkerStyle().drawableId.toLong()
            this.speedLimit = poi.speedLimit
            this.measureType = poi.poiData
            this.distance = poi.distanceToStart
            this.state = -1
            this.sectionLength = poi.beginPosition.distanceInMeters(poi.endPosition).toDouble()
            this.distanceInfo = mode.getAlertDistance(poi.poiType)
            canStartCountingToClose = false
            canStopCountingToClose = true
        }

        // Przejścia stanów: -1 -> 0 -> 1 -> 2 -> 3 -> 4 -> -1
        when (inform.state) {
            // Each call advances at most one step; state 4 falls back to -1, so the notify polygon
            // must be entered again.
            4 -> {
                inform.apply {
                    distance = poi.distanceToEnd
                    action = MinimizeState.NOTHING
                    state = -1
                }
            }
            3 -> {
                inform.apply {
                    sectionLength = 0.0
                    distance = poi.distanceToEnd
                    // nextAction is fed poi.distance, not distanceToEnd; only USER_ACTION_ENABLED
                    // for a new POI survives, and every other action becomes NOTHING.
                    action = mode.nextAction(poi.distance, action).let {
                        if (it == MinimizeState.USER_ACTION_ENABLED && isNewPoi(poi.id)) {
                            it
                        } else {
                            MinimizeState.NOTHING
                        }
                    }
                    // Example: distanceToEnd 120 keeps state 3; 80 with the bearing in range moves
                    // to 4.
                    state = if (poi.isBearingInRange() && poi.distanceToEnd < 100) 4 else 3
                }
            }
            2 -> {
                inform.apply {
                    distance = poi.distanceToEnd
                    action = mode.nextAction(poi.distance, action).let {
                        if (it == MinimizeState.USER_ACTION_ENABLED && isNewPoi(poi.id)) {
                            it
                        } else {
                            MinimizeState.NOTHING
                        }
                    }
                    // Example: 600 stays in 2, and 500 moves to 3.
                    state = if (distance <= 500) 3 else 2
                }
            }
            1 -> {
                inform.apply {
                    distance = poi.distanceToEnd
                    action = mode.nextAction(poi.distance, action).let {
                        if (it == MinimizeState.USER_ACTION_ENABLED && isNewPoi(poi.id)) {
                            it
                        } else {
                            MinimizeState.NOTHING
                        }
                    }
                    state = 2
                }
            }
            0 -> {
                inform.apply {
                    // State 1 needs the measurement polygon; the distance is still taken to the
                    // section start.
                    state = if (PolygonContainment.containsCoordinates(poi.measurementPolygon, location.latitude, location.longitude)) {
                        1
                    } else {
                        0
                    }
                    distance = poi.distanceToStart
                    // Unlike later states, other actions pass through unchanged unless the state
                    // just became 1; the state used here is the one set above.
                    action = mode.nextAction(poi.distance, action).let {
                        when {
                            it == MinimizeState.USER_ACTION_ENABLED && isNewPoi(poi.id) -> it
                            it == MinimizeState.USER_ACTION_ENABLED || state == 1 -> MinimizeState.NOTHING
                            else -> it
                        }
                    }
                }
            }
            -1 -> {
                inform.state = if (PolygonContainment.containsCoordinates(poi.notifyPolygon, location.latitude, location.longitude)) {
                    0
                } else {
                    -1
                }
            }
            else -> {}
        }

        logger.write("return new ${inform.id} state = ${inform.state}")

        return inform
    }

    /**
     * Steruje pomiarem w [achievement] na bazie aktualnej lokalizacji i stanu informu.
     */
    private fun applyStatus(location: ILocation, sectionPoi: SectionPoi) {
        // States 1, 2, 3 and 4 drive achievement; -1 and 0 do nothing, and state 1 restarts the
        // measurement on every pass it is seen.
        with(sectionPoi) {
            when (state) {
                1 -> {
                    achievement.startMeasure(id, duration, measureType.type)
                }
                2, 3 -> {
                    achievement.onNewLocation(location)
                }
                4 -> {
                    achievement.endMeasure()
                }
            }
        }
    }

    /** Statyczne wartości, używane w [SectionPoiAnalyzer]. */
    companion object {

        const val TAG = "SectionPoiAnalyzer"
    }
}
