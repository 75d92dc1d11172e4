/*
 * Chooses which signboard POIs to inform about, within a 7000 threshold. For each POI it skips
 * omitted ids, reuses a status kept from earlier passes, or builds a new FbRemontInform when the
 * location lies inside one of its polygons, the heading matches that polygon's nearest segments
 * and the POI bearing falls in 0..90 or 270..360. Removing a status plays a start beep, and
 * updateInformTimers does nothing.
 */
package x.c.h.b.a.e.u.s.g.h.signboard

import android.annotation.SuppressLint
import app.gps.model.Polygon2
import app.log2.AppLogger
import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.permission.PolygonContainment
import app.poi.analyzer.AbstractPoiAnalyzer
import app.poi.analyzer.findNearestPairs
import app.poi.model.types.FbRemontInform
import app.poi2.PoiDetails
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.geo.bearing.BearingMatcher
import pl.lorletix.libraries.events.model.ILocation
import java.util.HashMap

/**
 * Analizator dla signboardów. Wykorzystuje [AbstractPoiAnalyzer].
 *
 * @see FbRemontInform
 */
class SignboardAnalyzer(analyzerId: Int,
                        poiFilters: Array<PoiFilter>,
                        logger: CompositeLogger)
    : AbstractPoiAnalyzer<PoiDetails, FbRemontInform>(analyzerId, poiFilters, logger) {

    /**
     * Próg odległości analizy signboardów (7 km).
     */
    override fun getDistanceThreshold(): Int = 7000

    /**
     * The beep plays on every removal, including a null status.
     */
    override fun onRemoved(informStatus: FbRemontInform?) {
        super.onRemoved(informStatus)
        SoundPlayer2.playSounds(SoundPrompt.BEEP_START_INFORM)
    }

    @SuppressLint("UseSparseArrays")
    override fun analyzeAndGetResults(location: ILocation,
                                      pois: List<PoiDetails>): MutableMap<Long, FbRemontInform> {

        // A new map each pass; POIs neither reused nor matched are left out.
        val result = HashMap<Long, FbRemontInform>()

        for (poi in pois) {
            if (omittedIds.contains(poi.id)) {
                AppLogger.logDebug("SignboardAnalyzer : ${poi.id} ommited")
                continue
            }

            // próba dopasowanie z poprzednio zbadanych
            val instatus = getPoiById(poi.id)

            // A stored status is reused without checking the polygon or bearing again.
            if (instatus != null) {
                AppLogger.logDebug("SignboardAnalyzer : ${poi.id} resolved from prev")
                result[poi.id] = instatus
                continue
            }

            val bearing = poi.bearing
            // If several polygons match, the same id is overwritten with a new status object.
            for (polygon in poi.polygons) {

                if (PolygonContainment.containsCoordinates(polygon, location.latitude, location.longitude)) {
                    // Both ranges are inclusive: 45 and 300 pass, 180 fails, and values above 360
                    // or below 0 fail.
                    if (isInsidePolygon(polygon, location) && (
                                    bearing in 0..90 || bearing in 270..360)) {
                        AppLogger.logDebug("SignboardAnalyzer : ${poi.id} putted new informStatus")
                        result[poi.id] = toInformStatus(poi)
                    }
                }
            }
        }

        return result
    }

    /**
     * Empty override, so no timers change between old and new statuses.
     */
    override fun updateInformTimers(oldInformStatuses: Map<Long, FbRemontInform>?, newInformStatuses: Map<Long, FbRemontInform>?) {
    }

    /**
     * Tworzy obiekt z podanego POI.
     */
    private fun toInformStatus(poi: PoiDetails): FbRemontInform {
        // Fields are passed in the constructor's positional order.
        return FbRemontInform(
                poi.id,
                poi.poiType,
                poi.title,
                poi.address,
                poi.badgeResId,
                poi.subtitle,
                poi.priority
        )
    }

    /**
     * Czy kierunek podanej lokalizacji pasuje do najbliższych odcinków podanego poligonu.
     */
    private fun isInsidePolygon(polygon: Polygon2, location: ILocation): Boolean {
        // Compares the location's heading with the polygon's point pairs nearest to the location.
        return BearingMatcher.isHeadingAlongSegments(location, polygon.findNearestPairs(location))
    }
}
