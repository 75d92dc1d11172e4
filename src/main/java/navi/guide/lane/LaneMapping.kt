/*
 * Converts LaneInfo's code–flag pairs into a Lane. The first flagged pair's code becomes the valid
 * direction, or UNKNOWN if no pair is flagged.
 */
package navi.guide.lane

import app.navigation.model.LaneInfo

fun LaneInfo.toLane(): Lane {
    val validDirection = lanes
        .firstOrNull { it.second }
        ?.let { Direction.fromValue(it.first) }
        ?: Direction.UNKNOWN

    val directions = lanes.map { Direction.fromValue(it.first) }

    return Lane(directions, validDirection)
}
