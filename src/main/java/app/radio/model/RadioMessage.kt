/*
 * Holds one radio message with optional text, audio and reply parts.
 */
package app.radio.model

import app.proto.messages2.Messages7

data class RadioMessage(
    val id: Long,
    val text: String?,
    val timestamp: Long?,
    val audioUrl: String?,
    val audioLength: Int?,
    val replyText: String?,
    val replyEmoji: String?
) {
    /**
     * Arguments are passed by position: created becomes id, title becomes text, and so on until
     * source becomes replyEmoji.
     */
    constructor(proto: Messages7.Meta) : this(
        proto.created,
        proto.title,
        proto.updated,
        proto.summary,
        proto.priority,
        proto.owner,
        proto.source
    )
}
