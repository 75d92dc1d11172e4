/*
 * Holds a group of lane directions and writes it as a Section message, with each direction
 * becoming one Flag.
 */
package app.route.model

import app.proto.messages.Messages2

class LaneGroup(val directions: List<LineDirectionData>) {

    fun toProto(): Messages2.Section {
        val section = Messages2.Section()
        section.items = directions.map {
            val flag = Messages2.Flag()
            flag.setKind(it.direction)
            flag.setEnabled(it.isValid)
            flag
        }.toTypedArray()
        return section
    }
}
