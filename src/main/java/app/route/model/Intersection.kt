/*
 * Holds one intersection on a route and converts it to and from an Options2 message. toProto and
 * fromProto pair the same fields: bearings with ids, entries with flags, inIndex with count,
 * outIndex with offset and isOnRoundabout with enabled.
 */
package app.route.model

import app.proto.messages.Messages2
import pl.lorletix.libraries.network.model.Coordinates

class Intersection(
    val coordinates: Coordinates,
    val bearings: IntArray,
    val entries: BooleanArray,
    val inIndex: Int,
    val outIndex: Int,
    val isOnRoundabout: Boolean,
) {

    fun toProto(): Messages2.Options2 {
        val options = Messages2.Options2()
        options.ids = bearings
        options.origin = coordinates.toCoordinatesMessage()
        options.flags = entries
        options.count = inIndex
        options.offset = outIndex
        options.enabled = isOnRoundabout
        return options
    }

    companion object IntersectionMapper {

        @JvmStatic
        fun fromProto(intersection: Messages2.Options2): Intersection {
            return Intersection(
                coordinates = Coordinates.fromMessage(intersection.origin),
                bearings = intersection.ids,
                entries = intersection.flags,
                inIndex = intersection.count,
                outIndex = intersection.offset,
                isOnRoundabout = intersection.enabled,
            )
        }
    }
}
