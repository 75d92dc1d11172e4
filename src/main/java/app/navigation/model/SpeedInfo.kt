/*
 * Contract for speed data, with the current speed and its minimum and maximum.
 */
package app.navigation.model

interface SpeedInfo {
    val maxSpeed: Int
    val minSpeed: Int
    val speed: Int
}
