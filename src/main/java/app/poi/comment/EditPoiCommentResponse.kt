/*
 * Decodes a reply: parseFrom4 reads a Messages6.CountValue2 and maps its value through
 * CommentStatus.fromValue; status is lateinit, so reading it before a successful parse throws.
 */
package app.poi.comment

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentStatus
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class EditPoiCommentResponse : ProtobufMessage() {
    lateinit var status: CommentStatus


    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages6.CountValue2.parseFromBytes(buffer)
        status = CommentStatus.fromValue(response.value)
    }

}
