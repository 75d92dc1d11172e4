/*
 * Holds one location reading: time, coordinates, bearing, speed and accuracy.
 */
package app.location2

class LocationFix(
    val time: Long,
    val latitude: Double,
    val longitude: Double,
    val bearing: Float,
    val speed: Float,
    val accuracy: Float
)
