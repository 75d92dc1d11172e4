/*
 * Reads a share-location reply from a Messages3.TextMessage2 and keeps its text as url, which
 * stays empty until parseFrom4 succeeds.
 */
package app.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ShareLocationResponseMessage : ProtobufMessage() {
    var url: String = ""

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages3.TextMessage2.parseFromBytes(buffer)
        url = message.text
    }

    override fun toString(): String {
        return "ShareLocationResponseMessage{" +
                "url='" + url + '\''.toString() +
                '}'.toString()
    }
}
