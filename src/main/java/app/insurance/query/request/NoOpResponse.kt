/*
 * Response model that ignores its payload, for replies whose content is not needed.
 */
package app.insurance.query.request

import app.net.message.ProtobufMessage
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class NoOpResponse : ProtobufMessage() {
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) = Unit
}
