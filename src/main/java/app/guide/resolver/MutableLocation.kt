/*
 * Wraps an ILocation as a TrackedLocation whose fields are read once at construction and can then
 * change independently of the source, which stays reachable as sourceLocation.
 */
package app.guide.resolver

import app.navigation.point.TrackedLocation
import app.util4.toSimpleLocation
import location.geometry.toPelnodexLocation
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.Coordinates

@Suppress("unused")
class MutableLocation(
    location: ILocation
) : TrackedLocation {

    /**
     * Converts the coordinates to a simple location and then a Pelnodex location before
     * delegating.
     */
    constructor(coordinates: Coordinates) : this(coordinates.toSimpleLocation().toPelnodexLocation())

    val sourceLocation: ILocation = location

    override var latitude: Double = location.latitude
    override var longitude: Double = location.longitude
    override var speed: Float = location.speed
    override var bearing: Float = location.bearing
    override var accuracy: Float = location.accuracy
    override var time: Long = location.time
    /**
     * Validity starts as whether the source is network sourced; the isValid setter overwrites it
     * with any value.
     */
    private var valid = location.isNetworkSourced()

    override var isValid: Boolean
        get() = valid
        set(networkSourced) {
            valid = networkSourced
        }

    override fun toString(): String = "$latitude, $longitude"
}
