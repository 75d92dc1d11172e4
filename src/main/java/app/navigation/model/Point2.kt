/*
 * Contract for a point with a location, index range, count and total.
 */
package app.navigation.model

import app.navigation.point.GeoPoint

interface Point2 {
    val count: Int
    val endIndex: Int
    val location: GeoPoint
    val speedHint: Int
    val startIndex: Int
    val total: Int
}
