/*
 * Holds one song entry with its position, an optional position change, a badge and a media id.
 */
package app.radio.model

import app.proto.messages2.Messages7

data class Song(
    val id: Long,
    val artist: String,
    val title: String,
    val albumLogoUrl: String,
    val position: Int,
    val positionDifference: Int?,
    val badge: String?,
    val mediaId: String?
) {
    /**
     * Arguments are passed by position: created becomes id, name becomes artist, and so on until
     * tag becomes mediaId.
     */
    constructor(proto: Messages7.Config) : this(
        proto.created,
        proto.name,
        proto.description,
        proto.comment,
        proto.level,
        proto.mode,
        proto.label,
        proto.tag
    )
}
