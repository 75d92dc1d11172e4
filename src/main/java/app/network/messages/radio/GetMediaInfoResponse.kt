/*
 * Decodes a Bundle2 reply and turns each item into a RadioMediaInfo in order; mediaInfoList stays
 * null until parseFrom4 runs and is empty when no items arrive.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.radio.model.RadioMediaInfo
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class GetMediaInfoResponse : ProtobufMessage() {
    var mediaInfoList: List<RadioMediaInfo>? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        mediaInfoList = Messages7.Bundle2.parseFrom(buffer).items.map { RadioMediaInfo(it) }
    }
}
