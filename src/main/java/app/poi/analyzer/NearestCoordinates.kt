/*
 * Finds polygon edges near a location. Vertices are ranked by the sum of absolute latitude and
 * longitude differences, the four nearest are kept and put back in vertex order, and vertices with
 * adjacent indices are joined into SegmentBearing segments.
 */
package app.poi.analyzer

import app.gps.model.Polygon2
import app.geo.bearing.SegmentBearing
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates
import kotlin.math.abs

/**
 * Returns up to two segments of neighbouring vertices among the four vertices
 * closest (by summed latitude/longitude difference) to [location].
 */
fun Polygon2.findNearestPairs(location: ILocation): List<SegmentBearing> {
    val result = mutableListOf<SegmentBearing>()
    val overrallDistances: MutableList<Triple<Double, Coordinates, Int>> = mutableListOf()
    val x = location.latitude
    val y = location.longitude
    coordinatesList.forEach {
        val diffX = abs(x - it.latitude)
        val diffY = abs(y - it.longitude)
        val diff = diffX + diffY
        overrallDistances.add(Triple(diff, it, coordinatesList.indexOf(it)))
    }
    if (overrallDistances.size > 1) {
        overrallDistances.sortBy { it.first }
    }
    var diffs = if (overrallDistances.size > 4) overrallDistances.subList(0, 4) else overrallDistances
    // For example, nearest indices 5, 0, 1 and 4 sort to 0, 1, 4, 5, which gives segments 0-1 and
    // 4-5; the closing edge from the last vertex to index 0 never forms because those indices
    // differ by more than 1.
    if (diffs.size > 1) diffs.sortBy { it.third }

    // Fewer than two vertices give an empty list, and the loop stops at two segments.
    for (i in 1 until diffs.size) {
        if (abs(diffs[i - 1].third - diffs[i].third) == 1) {
            val penisToBearing = SegmentBearing(
                diffs[i - 1].second,
                diffs[i].second
            )
            result.add(penisToBearing)
        }
        if (result.size == 2) {
            break
        }
    }
    return result
}
