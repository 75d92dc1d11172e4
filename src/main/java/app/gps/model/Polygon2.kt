/*
 * Holds a polygon as an ordered, mutable list of coordinates, which Gson reads and writes under
 * the key coords. The secondary constructors fill that list from two protobuf shapes,
 * addCoordinate appends to it, and equality, hashing and toString depend only on the points.
 */
package app.gps.model

import app.proto.messages2.Messages12
import app.proto.messages2.Messages6
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Represents Polygon. Open, so a polygon that carries more data (SignboardPolygon) can extend it.
 */
open class Polygon2(
        @SerializedName("coords")
        val coordinates: MutableList<Coordinates> = ArrayList()) : Serializable {

    constructor(polygon: Messages12.Details2?) : this() {
        // A null message leaves the polygon empty instead of failing.
        polygon ?: return
        this.coordinates.clear()
        this.coordinates.addAll(
            polygon.coordinates.map { point -> Coordinates(point) }
        )
    }

    constructor(polygon: Messages6.Address2?) : this() {
        polygon ?: return
        this.coordinates.clear()
        this.coordinates.addAll(
            polygon.points.map { point -> Coordinates(point) }
        )
    }

    fun addCoordinate(coordinate: Coordinates) {
        coordinates.add(coordinate)
    }

    /**
     * Returns the same list typed as read-only, so points added through addCoordinate show up here
     * too.
     */
    val coordinatesList: List<Coordinates>
        get() = coordinates

    fun size(): Int = coordinates.size

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is Polygon2) {
            return false
        }

        // Lists are compared in order, so the same points in another order make a different
        // polygon. A subclass also passes the type check, so it equals a plain Polygon2 with the
        // same points.
        return coordinates == other.coordinates
    }

    override fun hashCode(): Int {
        return coordinates.hashCode()
    }

    override fun toString(): String {
        return "Polygon [coordinates=" + coordinates.toTypedArray().contentToString() + "]"
    }
}
