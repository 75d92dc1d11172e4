/*
 * Response type for calls whose reply body is ignored. Parsing accepts any bytes and keeps no
 * state.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class NoOpResponseMessage : ProtobufMessage() {

    // The response carries nothing to parse.
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {

    }

}
