/*
 * Decodes a CountValue reply and maps its numeric value to a CommentStatus.
 */
package poi.message

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentStatus
import app.proto.messages2.Messages6.CountValue
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

@Deprecated("-> EditPoiCommentResponseMessage")
internal class EditPoiCommentResponse : ProtobufMessage() {
    /**
     * Reading status before parseFrom4 has succeeded throws UninitializedPropertyAccessException.
     */
    lateinit var status: CommentStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = CountValue.parseFrom(buffer)
        status = CommentStatus.fromValue(message.value)
    }
}
