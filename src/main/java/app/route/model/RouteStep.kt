/*
 * Describes one step of a route with start and end points, a begin index, a destination and its
 * lane groups, and writes it as a Document3 message.
 */
package app.route.model

import app.proto.messages.Messages2
import pl.lorletix.libraries.network.model.Coordinates

class RouteStep(
    val startPoint: Coordinates,
    val endPoint: Coordinates,
    val routeStepBeginIndex: Int,
    val destination: String,
    val lanes: List<LaneGroup>,
) {

    fun toProto(): Messages2.Document3 {
        val document = Messages2.Document3()
        document.header = startPoint.toCoordinatesMessage()
        document.footer = endPoint.toCoordinatesMessage()
        document.level = routeStepBeginIndex
        document.title = destination
        // Lane groups are converted one by one in list order, so sections keep the same order as
        // lanes.
        document.sections = lanes.map { it.toProto() }.toTypedArray()
        return document
    }
}
