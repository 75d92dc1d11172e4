/*
 * Decodes a server reply holding a list of day numbers by reading an IntList protobuf.
 */
package app.gps.model

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DaysResponse : ProtobufMessage() {
    var days = mutableListOf<Int>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = ProtoMessages2.IntList.parseFrom(buffer)
        // Replaces the list rather than appending, so parsing again drops earlier values.
        days = response.values.toMutableList()
    }
}
