package app.route.model

import app.proto.messages.Messages2

/**
 * Inverse of LaneGroup.toProto: kind becomes direction and enabled becomes isValid, keeping order.
 */
fun Messages2.Section.toLaneGroup(): LaneGroup {
    val lines = this.laneDirectionData.map {
        LineDirectionData(
            direction = it.kind,
            isValid = it.enabled,
        )
    }

    return LaneGroup(
        directions = lines
    )
}
