/*
 * Adds polygon-aware analysis for POIs with polygons. Each POI that is not omitted goes to a
 * PoiPolygonResolver, whose no-polygon, inside or outside callback routes it to analyzeWithStatus
 * with the matching inPolygon flag. analyzeWithStatus gates new statuses on course and stopping
 * distance under the Default timings. It then hands building or refreshing the status to the
 * subclass's updateStatus. setPois keeps the resolver's POI state in step with the current list.
 */
package app.poi.analyzer

import app.events2.Poi
import app.log2.CompositeLogger
import app.map.poifilter.PoiFilter
import app.map.poilayer.PoiConfigurator
import app.map.poilayer.PoiPolygonResolver
import app.poi2.PolygonPoi
import pl.lorletix.libraries.events.model.ILocation
import app.poi.model2.AbstractPoi

abstract class AbstractPoiAnalyzer2<T : PolygonPoi, K : AbstractPoi>(distanceThreshold: Int, poiFilters: Array<PoiFilter>, logger: CompositeLogger) : AbstractPoiAnalyzer<T, K>(distanceThreshold, poiFilters, logger) {

    /**
     * These Default timings are shared with subclasses for alert distance, next action and
     * direction checks.
     */
    val mode = PoiConfigurator.ConfigTimings.Default

    private val informer = PoiPolygonResolver(mode, logger)

    /**
     * Having no polygon counts as being inside, just as entering does.
     */
    open fun analyzeEntering(poi: T): K? = analyzeWithStatus(poi, true)

    open fun analyzeInside(poi: T): K? = analyzeWithStatus(poi, true)

    open fun analyzeOutside(poi: T): K? = analyzeWithStatus(poi, false)

    open fun analyzeWithStatus(poi: T, inPolygon: Boolean): K? {
        val actual = getPoiById(poi.id)
        // A status that is not showing yet is only created when the POI is ahead and near enough
        if (actual?.isShowing != true) {
            val inFront = mode.isCourseInRange(poi.course)
            val isNear = mode.isWithinStoppingDistance(poi.distance, location)
            if (!inFront || !isNear) {
                logger.write("PolygonPoi NOT informing(inFront= $inFront(${poi.course}) isNear= $isNear(${poi.distance})) about = ${poi.id} ${poi.poiType.debugName} userLocation = $location")
                return null
            }
        }
        logger.write("PolygonPoi informing about poi.getID = ${poi.id} ${poi.poiType.debugName}")
        return updateStatus(poi, actual, inPolygon)
    }

    abstract fun updateStatus(poi: T, actual: K?, inPolygon: Boolean): K?

    open fun isOmitted(poi: T): Boolean {
        if (omittedIds.contains(poi.id)) {
            logger.write("analyze poiOmmited = ${poi.id} ${poi.poiType.debugName}")
            return true
        }
        return false
    }

    override fun analyzeAndGetResults(location: ILocation, pois: List<T>): Map<Long, K> {
        val results: MutableMap<Long, K>
        results = HashMap()
        @Suppress("UNCHECKED_CAST")
        pois as MutableList<T>
        // Results are keyed by POI id from whatever the callbacks add; a null from the analyze
        // methods leaves that POI out.
        pois.forEach { poi ->
            if (!isOmitted(poi)) {
                informer.resolve(location, poi, object : PoiPolygonResolver.PolygonCallback {
                    override fun onNoPolygon() {
                        analyzeEntering(poi)?.let {
                            results[poi.id] = it
                        }
                    }

                    override fun onInside() {
                        analyzeInside(poi)?.let {
                            results[poi.id] = it
                        }
                    }

                    override fun onOutside() {
                        analyzeOutside(poi)?.let {
                            results[poi.id] = it
                        }
                    }


                })

            }
        }
        return results
    }

    override fun setPois(newPois: MutableList<Poi>) {
        super.setPois(newPois)
        // After the POIs are replaced, the resolver drops its state for POIs that are no longer in
        // the new list.
        informer.removeStalePois(newPois)
    }

}
