/*
 * Contract for a labelled step with start and end points and its lane info.
 */
package app.navigation.model

import app.navigation.point.GeoPoint

interface Step2 {
    val end: GeoPoint
    val label: String
    val order: Int
    val start: GeoPoint
    val steps: List<LaneInfo>
}
