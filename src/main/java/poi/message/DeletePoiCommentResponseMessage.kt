package poi.message

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentRemovalStatus
import app.proto.messages2.Messages6.IntWrapper
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 * Result of a POI comment removal.
 *
 * @property status the status returned by the server
 */
@Deprecated("-> DeletePoiCommentResponseMessage")
class DeletePoiCommentResponseMessage : ProtobufMessage() {

    /**
     * Set only by parseFrom. Reading it before a successful parse throws
     * UninitializedPropertyAccessException.
     */
    lateinit var status: CommentRemovalStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // A malformed buffer throws here and leaves status unset.
        val msg = IntWrapper.parseFrom(buffer)
        status = CommentRemovalStatus.fromValue(msg.value)
    }
}
