package app.navigation.point

import java.io.Serializable
import kotlin.math.abs

/**
 * JvmOverloads lets Java callers omit skipSimplify.
 */
class SimpleGeoPoint @JvmOverloads constructor(
    override val latitude: Double,
    override val longitude: Double,
    private val skipSimplify: Boolean = false,
) : GeoPoint, Serializable {

    /**
     * skipSimplify is not copied from location; the new point uses false.
     */
    constructor(location: GeoPoint) : this(location.latitude, location.longitude)
    constructor(location: TrackedLocation) : this(location.latitude, location.longitude)

    override fun isSkipSimplify(): Boolean {
        return skipSimplify
    }

    /**
     * Matches any GeoPoint whose latitude and longitude each differ by at most 1e-5 degrees.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is GeoPoint) return false
        if (abs(latitude - other.latitude) > 1e-05) return false
        if (abs(longitude - other.longitude) > 1e-05) return false
        return true
    }

    override fun hashCode(): Int {
        // equals() allows a small tolerance, so points that compare equal may differ slightly;
        // a constant value keeps hashCode consistent with equals.
        return 0
    }

    override fun toString(): String {
        return "$latitude, $longitude"
    }
}
