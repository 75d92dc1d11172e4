/*
 * Decodes a Toggle2 protobuf payload into one enabled flag, which stays false until parseFrom runs
 * and is overwritten on each call.
 */
package app.dashboard.messages

import app.proto.messages2.Messages3.Toggle2
import app.net.message.ProtobufMessage
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class BooleanFlagResponse : ProtobufMessage() {

    var enabled: Boolean = false

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        enabled = Toggle2.parseFrom(buffer).enabled
    }
}
