/*
 * Decodes an avatar upload reply from a Messages9.Version and stores the resulting UploadStatus.
 */
package app.message

import app.proto.messages2.Messages9
import app.net.message.ProtobufMessage
import app.roadservice.model.UploadStatus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class SendAvatarResponse : ProtobufMessage() {

    /**
     * Reading status before parseFrom4 has run throws UninitializedPropertyAccessException, and
     * toString does the same.
     */
    lateinit var status: UploadStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages9.Version.parseFrom(buffer)

        // The reply carries the upload status as a number, mapped here through
        // UploadStatus.findByStatusCode.
        status = UploadStatus.findByStatusCode(message.value)
    }

    override fun toString() =
            "SendAvatarResponse(status=$status)"
}
