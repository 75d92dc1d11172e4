/*
 * Maps a protobuf Timing to a banner, taking time as the id, source as the square URL and target
 * as the rectangular URL.
 */
package app.network.messages.startappadvert.model

import app.proto.messages2.Messages9

fun Messages9.Timing.toStartAppBanner(): StartAppBanner {
    return StartAppBanner(
        id = this.time,
        squareImageUrl = this.source,
        rectangularImageUrl = this.target
    )
}
