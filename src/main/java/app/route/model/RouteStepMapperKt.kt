/*
 * Rebuilds a RouteStep from a Document3 message, reversing RouteStep.toProto: header and footer
 * become the start and end points, and each section becomes a LaneGroup.
 */
package app.route.model

import app.proto.messages.Messages2
import pl.lorletix.libraries.network.model.Coordinates

fun Messages2.Document3.toRouteStep(): RouteStep {
    val lanes = this.sections.map {
        it.toLaneGroup()
    }

    return RouteStep(
        startPoint = Coordinates.fromMessage(this.header),
        endPoint = Coordinates.fromMessage(this.footer),
        routeStepBeginIndex = this.level,
        destination = this.title,
        lanes = lanes,
    )
}
