package poi.message

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentStatus
import app.proto.messages2.Messages6.CountValue
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 * Result of a POI comment submission.
 *
 * @property status the status returned by the server
 */
@Deprecated("-> AddPoiCommentResponseMessage")
class AddPoiCommentResponseMessage : ProtobufMessage() {

    /**
     * Set only by parseFrom. Reading it before a successful parse throws
     * UninitializedPropertyAccessException.
     */
    lateinit var status: CommentStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // A malformed buffer throws here and leaves status unset.
        val msg = CountValue.parseFrom(buffer)
        status = CommentStatus.fromValue(msg.value)
    }
}
