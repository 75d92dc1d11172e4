/*
 * Picks a corner anchor for each cloud marker from how close its neighbours lie along longitude
 * and latitude, then turns those corners in quarter steps as the heading changes. placeClouds
 * refills the shared clouds list and writes each anchorDefault, and updateRotation derives
 * anchorRotated from it. placeClouds leaves anchorRotated alone, so new clouds get rotated corners
 * only once updateRotation sees a heading more than 45 away from rotation.
 */
package app.geo.util

import app.geo.util.RouteMapper.CloudAnchor
import kotlin.math.abs

class CloudLayout {

    /**
     * Last applied quarter turn: 0, 90, 180 or 270.
     */
    var rotation = 0

    val clouds = mutableListOf<CloudAnchor>()

    fun placeClouds(newClouds: List<CloudAnchor>) {
        clouds.clear()
        clouds.addAll(newClouds)

        val longRange = clouds.selectorRange { it.suggestedPosition.longitude }
        val latRange = clouds.selectorRange { it.suggestedPosition.latitude }
        val sortX = clouds.sortedBy { it.suggestedPosition.longitude }
        val sortY = clouds.sortedBy { it.suggestedPosition.latitude }
        // A cloud whose gap to its lower-longitude neighbour exceeds the gap to its higher one
        // gets RIGHT, otherwise LEFT. A missing neighbour counts as 10.0, and dividing both gaps
        // by the same positive range keeps the comparison. Example: longitudes 1, 2, 5 give RIGHT
        // (10 vs 1), LEFT (1 vs 3), LEFT (3 vs 10).
        val pairX = sortX.mapWithNeighbors { prev, current, next ->
            val d1 = (prev?.let { abs(longitudeOf(it) - longitudeOf(current)) } ?: 10.0) / longRange
            val d2 = (next?.let { abs(longitudeOf(it) - longitudeOf(current)) } ?:10.0) / longRange
            current.routeId to if (d1 > d2) HorizontalSide.RIGHT else HorizontalSide.LEFT
        }
        // Same rule on latitude: TOP when the lower neighbour is farther away, otherwise BOTTOM,
        // ties included.
        val pairY = sortY.mapWithNeighbors { prev, current, next ->
            val d1 = (prev?.let { abs(latitudeOf(it) - latitudeOf(current)) } ?: 10.0) / latRange
            val d2 = (next?.let { abs(latitudeOf(it) - latitudeOf(current)) } ?: 10.0) / latRange
            current.routeId to if (d1 > d2) VerticalSide.TOP else VerticalSide.BOTTOM
        }
        for (item in clouds) {
            // Looked up by routeId, so clouds sharing a routeId all get the first match.
            val x = pairX.first { it.first == item.routeId }.second
            val y = pairY.first { it.first == item.routeId }.second
            item.anchorDefault = x + y
        }
    }


    /**
     * Returns true only when it re-snaps, that is when the heading is more than 45 from rotation.
     * Example: at 0, heading 40 returns false and heading 100 sets 90. Every branch starts from
     * anchorDefault, so turns never accumulate.
     */
    fun updateRotation(heading: Int): Boolean {
        if (abs(heading - rotation) > 45) {
            when (heading) {
                in 46..135 -> {
                    rotation = 90
                    for (item in clouds) {
                        item.anchorRotated = rotate90(item.anchorDefault)
                    }
                }
                in 136..225 -> {
                    rotation = 180
                    for (item in clouds)
                        item.anchorRotated = rotate180(item.anchorDefault)
                }
                in 226..314 -> {
                    rotation = 270
                    for (item in clouds)
                        item.anchorRotated = rotate270(item.anchorDefault)
                }
                else -> {
                    // Also reached by headings 0..45, 315 and up, and negative ones.
                    rotation = 0
                    for (item in clouds)
                        item.anchorRotated = item.anchorDefault
                }
            }
            return true
        }
        return false
    }


    fun rotate180(anchor: Anchor): Anchor {
        return when (anchor) {
            Anchor.TOP_LEFT -> Anchor.BOTTOM_RIGHT
            Anchor.TOP_RIGHT -> Anchor.BOTTOM_LEFT
            Anchor.BOTTOM_RIGHT -> Anchor.TOP_LEFT
            Anchor.BOTTOM_LEFT -> Anchor.TOP_RIGHT
            else -> anchor
        }
    }

    fun rotate270(anchor: Anchor): Anchor {
        return when (anchor) {
            Anchor.TOP_LEFT -> Anchor.BOTTOM_LEFT
            Anchor.TOP_RIGHT -> Anchor.TOP_LEFT
            Anchor.BOTTOM_RIGHT -> Anchor.TOP_RIGHT
            Anchor.BOTTOM_LEFT -> Anchor.BOTTOM_RIGHT
            else -> anchor
        }
    }


    /**
     * One clockwise step around the corners; rotate270 undoes it and rotate180 equals two steps.
     */
    fun rotate90(anchor: Anchor): Anchor {
        return when (anchor) {
            Anchor.TOP_LEFT -> Anchor.TOP_RIGHT
            Anchor.TOP_RIGHT -> Anchor.BOTTOM_RIGHT
            Anchor.BOTTOM_RIGHT -> Anchor.BOTTOM_LEFT
            Anchor.BOTTOM_LEFT -> Anchor.TOP_LEFT
            else -> anchor
        }
    }

    /**
     * The property named horizontal holds the VerticalSide and vertical holds the HorizontalSide;
     * DEFAULT has neither.
     */
    enum class Anchor(internal val horizontal: VerticalSide?, internal val vertical: HorizontalSide?) {
        DEFAULT(null, null), TOP_LEFT(
            VerticalSide.TOP,
            HorizontalSide.LEFT
        ),
        TOP_RIGHT(VerticalSide.TOP, HorizontalSide.RIGHT),
        BOTTOM_LEFT(VerticalSide.BOTTOM, HorizontalSide.LEFT),
        BOTTOM_RIGHT(VerticalSide.BOTTOM, HorizontalSide.RIGHT);

        companion object {
            /**
             * Every non-null pair matches exactly one corner, so the DEFAULT return is not reached
             * from these typed arguments.
             */
            fun find(topBottom: VerticalSide, leftRight: HorizontalSide): Anchor {
                for (value in values()) {
                    if (value.horizontal == topBottom && value.vertical == leftRight) {
                        return value
                    }
                }
                return DEFAULT
            }
        }
    }

    enum class HorizontalSide {
        LEFT, RIGHT;

        /**
         * Either order of side + side reaches find with the vertical side first.
         */
        infix operator fun plus(other: VerticalSide): Anchor =
            Anchor.find(other, this)

    }

    enum class VerticalSide {
        TOP, BOTTOM;

        infix operator fun plus(other: HorizontalSide): Anchor =
            Anchor.find(this, other)

    }


    private infix fun longitudeOf(anchor: CloudAnchor): Double = anchor.suggestedPosition.longitude
    private infix fun latitudeOf(anchor: CloudAnchor): Double = anchor.suggestedPosition.latitude
}
