/*
 * Immutable value holding lane guidance for one step: its endpoints, step id, destination label
 * and lanes.
 */
package navi.guide.lane

import app.navigation.point.GeoPoint

data class LanesObject (
    val startPoint: GeoPoint,
    val endPoint: GeoPoint,
    val startPointStepId: Int,
    val outDestination: String,
    val lanes: List<Lane>
)
