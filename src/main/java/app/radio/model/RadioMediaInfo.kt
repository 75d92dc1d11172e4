/*
 * Media info for the radio; the proto constructor copies name, value, unit, hint and kind into the
 * fields in their declared order.
 */
package app.radio.model

import app.proto.messages2.Messages7

data class RadioMediaInfo(
    val mediaId: String,
    val eventId: String,
    val trackTitle: String,
    val trackArtist: String,
    val mediaType: Int
) {
    constructor(proto: Messages7.Label2) : this(
        proto.name, proto.value, proto.unit, proto.hint, proto.kind
    )
}
