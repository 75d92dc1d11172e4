/*
 * Builds and refreshes polygon POI statuses for speed-limit POIs under the shared polygon
 * analysis. The marker image and alert distance are set once, when the status is created. Speed
 * limit, measure type, distance, course and next action are refreshed on every call, so a changed
 * limit reaches a status that already exists.
 */
package app.poi.analyzer

import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.poi.hud.getMarkerStyle
import app.poi2.SpeedLimitPoi
import inform.status.InformStatusFactory
import app.poi.model.types.PolygonPoi

class StaticPoiAnalyzer(distanceThreshold: Int, poiFilters: Array<PoiFilter>, logger: CompositeLogger) : AbstractPoiAnalyzer2<SpeedLimitPoi, PolygonPoi>(distanceThreshold, poiFilters, logger) {

    override fun updateStatus(poi: SpeedLimitPoi, actual: PolygonPoi?, inPolygon: Boolean): PolygonPoi {
            val status = actual ?: (InformStatusFactory.fromPoi(poi) as PolygonPoi).also {
                it.imageId = poi.poiType.getMarkerStyle().drawableId.toLong()
                it.distanceInfo = mode.getAlertDistance(poi.poiType)
            }
            status.distance = poi.distance
            status.course = poi.course
            status.speedLimit = poi.speedLimit
            status.measureType = poi.poiData
            status.action = mode.nextAction(poi.distance, status.action)
            status.closeInformState = status.closeInformState
            // The countdown may start once outside the polygon or when heading the opposite way,
            // and may stop while the course is in range.
            status.setCanStartCountingToClose(!inPolygon || mode.isOppositeDirection(poi.distance, poi.course))
            status.setCanStopCountingToClose(mode.isCourseInRange(poi.course))
        return status
    }

    override fun isHiddenTooLong(informStatus: PolygonPoi, period: Int): Boolean {
        return false
    }

    companion object {
        const val TAG = "StaticPoiAnalyzer"
    }

}
