/*
 * Contract for a report with a code, location, flags and values.
 */
package app.navigation.model

import app.navigation.point.GeoPoint

interface Report {
    val code: Int
    val flags: BooleanArray
    val index: Int
    val isActive: Boolean
    val location: GeoPoint
    val values: IntArray
}
