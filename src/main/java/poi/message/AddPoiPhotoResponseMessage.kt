package poi.message

import app.net.message.ProtobufMessage
import app.poi.comment.status.CommentValidationStatus
import app.proto.messages2.Messages6.Label3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/**
 * Result of a POI photo submission.
 *
 * @property status the status returned by the server
 */
@Deprecated("-> AddPoiPhotoResponseMessage")
class AddPoiPhotoResponseMessage : ProtobufMessage() {

    /**
     * Stays empty until parseFrom copies the server's text into it.
     */
    var url = ""

    /**
     * Set only by parseFrom. Reading it before a parse throws.
     */
    lateinit var status: CommentValidationStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val msg = Label3.parseFrom(buffer)
        status = CommentValidationStatus.fromValue(msg.code)
        url = msg.getName()
    }
}
