package route.adapter

import app.navigation.model.Report
import app.navigation.point.SimpleGeoPoint
import app.route.model.Intersection

/**
 * Each Report getter returns one Intersection field unchanged: flags are entries, index is
 * outIndex, code is inIndex, values are bearings, active means on a roundabout.
 */
class IntersectionAdapter(private val intersection: Intersection) : Report {

    override fun getFlags(): BooleanArray {
        return intersection.entries
    }

    override fun getIndex(): Int {
        return intersection.outIndex
    }

    override fun getLocation(): SimpleGeoPoint {
        return intersection.location.toLocation()
    }

    override fun getValues(): IntArray {
        return intersection.bearings
    }

    override fun isActive(): Boolean {
        return intersection.isOnRoundabout
    }

    override fun getCode(): Int {
        return intersection.inIndex
    }
}
