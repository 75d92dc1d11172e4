/*
 * A mutable TrackedLocation value, built empty, copied from another TrackedLocation, or seeded
 * from a GeoPoint's coordinates.
 */
package app.simulate

import app.navigation.point.GeoPoint
import app.navigation.point.TrackedLocation

internal class LocationImpl : TrackedLocation {
    override var latitude: Double = 0.0
    override var longitude: Double = 0.0
    override var time: Long = 0L
    override var speed: Float = 0f
    override var accuracy: Float = 0f
    override var bearing: Float = 0f
    private var mock = false
    /**
     * Stored in the private mock flag, which starts false; no constructor sets it, so even a copy
     * starts invalid.
     */
    override var isValid: Boolean
        get() = mock
        set(validity) {
            mock = validity
        }

    constructor()

    constructor(location: TrackedLocation) {
        longitude = location.longitude
        latitude = location.latitude
        time = location.time
        speed = location.speed
        accuracy = location.accuracy
        bearing = location.bearing
    }

    /**
     * Only the coordinates are taken, so time, speed, accuracy and bearing stay zero.
     */
    constructor(location: GeoPoint) {
        longitude = location.longitude
        latitude = location.latitude
    }
}
