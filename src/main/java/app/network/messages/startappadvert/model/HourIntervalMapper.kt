/*
 * Maps a protobuf Range to an HourInterval by converting its from and to pairs through toHour.
 */
package app.network.messages.startappadvert.model

import app.proto.messages2.Messages9

fun Messages9.Range.toHourInterval(): HourInterval {
    return HourInterval(
        fromHour = from.toHour(),
        toHour = to.toHour(),
    )
}
