/*
 * Parses a ProtoMessages3.Level reply and turns its level into status through
 * ClaimResult.fromValue; status stays UNKNOWN until parseFrom4 runs.
 */
package messages.zipper

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ZipQuizStatusMessage : ProtobufMessage() {

    var status: ClaimResult = ClaimResult.UNKNOWN

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = ProtoMessages3.Level.parseFrom(buffer)
        status = ClaimResult.fromValue(message.level)
    }
}
