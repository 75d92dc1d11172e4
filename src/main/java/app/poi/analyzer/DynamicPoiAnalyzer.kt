/*
 * Builds and refreshes user POI statuses for dynamic POIs under the shared polygon analysis. The
 * first call for a POI creates the status and fixes its nick, rating, marker image and alert
 * distance from then on. Every call refreshes distance, course, next action and the
 * close-countdown flags.
 */
package app.poi.analyzer

import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.poi.hud.getMarkerStyle
import app.poi2.DynamicPoiData
import inform.status.InformStatusFactory
import app.poi.model.types.UserPoi

class DynamicPoiAnalyzer(distanceThreshold: Int, poiFilters: Array<PoiFilter>, logger: CompositeLogger) : AbstractPoiAnalyzer2<DynamicPoiData, UserPoi>(distanceThreshold, poiFilters, logger) {

    override fun updateStatus(poi: DynamicPoiData, actual: UserPoi?, inPolygon: Boolean): UserPoi {
            val status = actual ?: (InformStatusFactory.fromPoi(poi) as UserPoi).also {
                it.nick = poi.nick
                it.rating = poi.rating
                it.imageId = poi.poiType.getMarkerStyle().drawableId.toLong()
                it.distanceInfo = mode.getAlertDistance(poi.poiType)
            }
            status.distance = poi.distance
            status.course = poi.course
            status.action = mode.nextAction(poi.distance, status.action)
            status.closeInformState = status.closeInformState
            // The countdown may start once outside the polygon or when heading the opposite way,
            // and may stop while the course is in range.
            status.setCanStartCountingToClose(!inPolygon || mode.isOppositeDirection(poi.distance, poi.course))
            status.setCanStopCountingToClose(mode.isCourseInRange(poi.course))
        return status
    }

    override fun isHiddenTooLong(informStatus: UserPoi, period: Int): Boolean {
        return false
    }

    companion object {
        const val TAG = "DynamicPoiAnalyzer"
    }

}
