/*
 * Holds signboard data, either built directly with only coordinates required or copied from a
 * Messages6.ProtoSignboard message. The coordinates and polygon are wrapped in their model types.
 */
package app.poi.model

import app.gps.model.Polygon2
import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoSignboardPoi(
    val messageId: Long = 0,
    val signboardId: Long = 0,
    val signboardName: String = "",
    val coordinates: Coordinates,
    val polygon: Polygon2 = Polygon2(),
    val orientation: String = "",
    val role: String = "",
    val titleMessage: String = "",
    val eventMessage: String = "",
    val iconId: Int = 0,
    val travelTime: Int? = null
) {

    /**
     * Copies each message field one-to-one, except travelTime, which depends on whether count is
     * set.
     */
    constructor(signboardPoi: Messages6.ProtoSignboard) : this(
        messageId = signboardPoi.messageId,
        signboardId = signboardPoi.signboardId,
        signboardName = signboardPoi.signboardName,
        coordinates = Coordinates(signboardPoi.coordinates),
        polygon = Polygon2(signboardPoi.polygon),
        orientation = signboardPoi.orientation,
        role = signboardPoi.role,
        titleMessage = signboardPoi.titleMessage,
        eventMessage = signboardPoi.eventMessage,
        iconId = signboardPoi.iconId,
        travelTime = if (signboardPoi.hasCount()) {
            // travelTime takes its value from the message's count field.
            signboardPoi.count
        } else {
            // An unset count leaves travelTime null instead of the message default, so callers can
            // tell absence from zero.
            null
        }
    )
}
