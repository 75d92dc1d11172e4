/*
 * Decodes a Total protobuf buffer and converts its value field into a GenerateWashCodeStatus.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class WashCodeResponse : ProtobufMessage() {
    var generateCodeStatus = GenerateWashCodeStatus.CODE_GENERATE_UNKNOWN
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // If parsing throws, generateCodeStatus keeps its previous value, which starts as
        // CODE_GENERATE_UNKNOWN.
        val message = Messages5.Total.parseFrom(buffer)

        generateCodeStatus = GenerateWashCodeStatus.fromStatus(message.value)
    }
}
