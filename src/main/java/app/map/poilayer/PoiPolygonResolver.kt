/*
 * Debounces, per POI id, whether the location is inside a polygon POI, and reports the settled
 * state through PolygonCallback. Each id maps to an entry time, an exit time and an inside flag.
 * The flag turns true only after samples stay inside for firstTimeoutMs from the first inside
 * sample, and turns false after they stay outside for secondTimeoutMs. Neither onInside nor
 * onOutside is called before the first confirmation. removeStalePois discards the state of ids
 * absent from the given list.
 */
package app.map.poilayer

import app.events2.Poi
import app.permission.PolygonContainment
import app.log2.CompositeLogger
import app.poi2.PolygonPoi
import pl.lorletix.libraries.events.model.ILocation

class PoiPolygonResolver(
    private val configurator: PoiConfigurator.ConfigTimings,
    private val logger: CompositeLogger
) {
    fun removeStalePois(newPois: List<Poi>) {
        map.forEach {
            logger.write("PoiPolygonResolver map = ${it.key} ${it.value.first} ${it.value.second} ${it.value.third}")
        }
        // filterNot builds a separate map, so removing keys below does not modify the map while it
        // is being iterated.
        val poisToRemove = map
            .filterNot { entry -> newPois.any { it.getId() == entry.key } }

        poisToRemove.keys.forEach {
            logger.write("PoiPolygonResolver remove: + $it")
            map.remove(it)
        }
    }

    interface PolygonCallback {
        fun onNoPolygon()
        fun onInside()
        fun onOutside()
    }

    /**
     * Keyed by POI id: first is the entry time and second the exit time, with -1 when unset. third
     * is the confirmed inside state, null until the first confirmation.
     */
    private val map = mutableMapOf<Long, Triple<Long, Long, Boolean?>>()

    private fun clearEntryTime(davId: Long) {
        map[davId]?.run {
            map[davId] = clearFirst()
        }
    }

    private fun clearExitTime(davId: Long) {
        map[davId]?.run {
            map[davId] = clearSecond()
        }
    }

    private fun hasFlagSet(davId: Long) =
        !map[davId].isFlagUnset()

    private fun isInside(davId: Long) =
        map[davId]?.third ?: false

    /**
     * For example, an entry at 10000 with firstTimeoutMs 5000 is confirmed by a sample at 15000 or
     * later. An unset entry time is never confirmed.
     */
    private fun isEntryConfirmed(davId: Long, timestamp: Long) =
        map[davId]?.takeIf { it.isFirstUnset().not() }?.let {
            timestamp - it.first >= configurator.firstTimeoutMs
        } ?: false

    private fun isExitConfirmed(davId: Long, timestamp: Long) =
        map[davId]?.takeIf { it.isSecondUnset().not() }?.let {
            timestamp - it.second >= configurator.secondTimeoutMs
        } ?: false

    private fun setFlag(davId: Long, isIn: Boolean) =
        map[davId].let {
            map[davId] = it.withFlag(isIn)
        }

    /**
     * Writes only when no entry time is set, so repeated inside samples keep the earliest time and
     * do not restart the wait. A missing entry is created here.
     */
    private fun markEntry(davId: Long, timestamp: Long) =
        map[davId].run {
            if (isFirstUnset()) {
                map[davId] = withFirst(timestamp)
            }
        }

    private fun markExit(davId: Long, timestamp: Long) =
        map[davId].run {
            if (isSecondUnset()) {
                map[davId] = withSecond(timestamp)
            }
        }

    fun resolve(
        location: ILocation,
        poi: PolygonPoi,
        callback: PolygonCallback
    ) {
        // Polygons with fewer than two coordinates are skipped; if none remain, only onNoPolygon
        // is called.
        val validPolygons = poi.getPolygons()
            .filter { it.coordinatesList.size >= 2 }

        when {
            validPolygons.isEmpty() -> {
                logger.write("PoiPolygonResolver ${poi.getId()} ${poi.getPoiType().debugName} noPolygon")
                callback.onNoPolygon()
            }
            else -> {
                val locationSampleIsInPolygon = validPolygons
                    .any { PolygonContainment.containsCoordinates(it, location.latitude, location.longitude) }
                val poiDavId = poi.getId()

                logger.write("PoiPolygonResolver $poiDavId ${poi.getPoiType().debugName} locationSampleIsInPolygon = $locationSampleIsInPolygon")
                when {
                    locationSampleIsInPolygon -> when {
                        // While already inside, any pending exit time is dropped, so a later exit
                        // must wait the full secondTimeoutMs again.
                        isInside(poiDavId) -> clearExitTime(poiDavId)
                        else -> {
                            // This check runs before markEntry, so the first inside sample only
                            // records its time and a later sample has to confirm it.
                            if (isEntryConfirmed(poiDavId, location.time)) {
                                setFlag(poiDavId, true)
                                clearExitTime(poiDavId)
                            }
                            logger.write("PoiPolygonResolver $poiDavId ${poi.getPoiType().debugName} markInTimestampIfNotSet")
                            markEntry(poiDavId, location.time)
                        }
                    }
                    else -> {
                        if (isInside(poiDavId)) {
                            if (isExitConfirmed(poiDavId, location.time)) {
                                setFlag(poiDavId, false)
                                clearEntryTime(poiDavId)
                            }
                            logger.write("PoiPolygonResolver $poiDavId ${poi.getPoiType().debugName} markOutTimestampIfNotSet")
                            markExit(poiDavId, location.time)
                        } else {
                            // Leaving before entry is confirmed discards the entry time, so the
                            // inside period has to be continuous.
                            clearEntryTime(poiDavId)
                        }
                    }
                }
                // Trace with firstTimeoutMs 5000: inside at 0 records the entry with no callback,
                // inside at 3000 still gives no callback, and inside at 6000 sets the flag and
                // calls onInside.
                if (hasFlagSet(poiDavId)) when {
                    isInside(poiDavId) -> {
                        logger.write("PoiPolygonResolver $poiDavId ${poi.getPoiType().debugName} isInPolygon")
                        callback.onInside()
                    }
                    else -> {
                        logger.write("PoiPolygonResolver $poiDavId ${poi.getPoiType().debugName} isOutPolygon")
                        callback.onOutside()
                    }
                }
            }
        }
    }
}
