/*
 * Reverses LaneGroup.toProto: each Flag in a Section becomes a LineDirectionData, in the same
 * order.
 */
package app.route.model

import app.proto.messages.Messages2

fun Messages2.Section.toLaneGroup(): LaneGroup {
    val lines = this.items.map {
        LineDirectionData(
            direction = it.kind,
            isValid = it.isEnabled,
        )
    }

    return LaneGroup(
        directions = lines
    )
}
