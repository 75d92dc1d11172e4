/*
 * Contract for one route leg, with its Report segments and its Point2 start.
 */
package app.navigation.model

interface Leg {
    val bearing: Float
    val distance: Float
    val duration: Float
    val index: Int
    val name: String
    val priority: Int
    val segments: List<Report>
    val signal: String
    val startPoint: Point2
}
