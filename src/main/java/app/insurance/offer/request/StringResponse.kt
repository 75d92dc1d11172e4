/*
 * Decodes a Messages4.Label2 and keeps only its value string.
 */
package app.insurance.offer.request

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class StringResponse : ProtobufMessage() {

    var value: String? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Parsing comes before the assignment, so invalid bytes throw and leave value null or
        // unchanged.
        val message = Messages4.Label2.parseFromBytes(buffer)
        value = message.value
    }
}
