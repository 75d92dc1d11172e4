/*
 * Read-only coordinates plus a flag that makes simplification keep the point.
 */
package app.navigation.point

interface GeoPoint {
    val latitude: Double
    val longitude: Double
    fun isSkipSimplify(): Boolean
}
