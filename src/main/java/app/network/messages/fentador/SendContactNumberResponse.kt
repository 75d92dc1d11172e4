/*
 * Decodes the reply to the contact-number request as a Messages4.Flag and exposes its enabled
 * value.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class SendContactNumberResponse : ProtobufMessage() {

    /**
     * Stays false unless parseFrom4 finishes decoding.
     */
    var success: Boolean = false

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val result = Messages4.Flag.parseFrom(buffer)
        success = result.enabled
    }
}
