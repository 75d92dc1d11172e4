/*
 * Converts a Label5 to a ThanksModel stamped with server time, turning a null note into an empty
 * one.
 */
package app.network.messages.poi

import app.device.Clock2
import app.poi.model.PoiType
import app.proto.messages2.Messages6.Label5

fun Label5.toThanksModel() = ThanksModel(
        key,
        Clock2.getServerTime(),
        PoiType(kind),
        note ?: ""
)
