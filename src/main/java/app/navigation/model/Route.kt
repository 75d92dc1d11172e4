/*
 * Contract for a whole route, bundling legs, steps, incidents and speed data with its totals and
 * polyline.
 */
package app.navigation.model

interface Route {
    val alerts: List<Incident>
    val averageSpeed: Float
    val distance: Float
    val duration: Float
    val legs: List<Leg>
    val polyline: ByteArray
    /**
     * This is nullable, so readers must handle a route that has no speed limit.
     */
    val speedLimit: Float?
    val speeds: List<SpeedInfo>
    val steps: List<Step2>
    val summary: String
    val timestamp: Long
    val waypointIndices: IntArray
}
