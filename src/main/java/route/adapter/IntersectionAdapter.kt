/*
 * Presents an Intersection as a Report through getters that re-read the wrapped intersection on
 * every access, so location builds a new point through toLocation each time.
 */
package route.adapter

import app.navigation.model.Report
import app.navigation.point.SimpleGeoPoint
import app.route.model.Intersection

class IntersectionAdapter(private val intersection: Intersection) : Report {

    override val flags: BooleanArray
        get() = intersection.entries

    override val index: Int
        get() = intersection.outIndex

    override val location: SimpleGeoPoint
        get() = intersection.coordinates.toLocation()

    override val values: IntArray
        get() = intersection.bearings

    /**
     * Callers see roundabout membership as isActive.
     */
    override val isActive: Boolean
        get() = intersection.isOnRoundabout

    override val code: Int
        get() = intersection.inIndex
}
