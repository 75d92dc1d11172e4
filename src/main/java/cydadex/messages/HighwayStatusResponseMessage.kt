/*
 * Reads a CountValue reply and maps its integer value to a ResponseStatus2 through findByValue.
 */
package cydadex.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import app.roadservice.model.ResponseStatus2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class HighwayStatusResponseMessage : ProtobufMessage() {
    /**
     * ERROR is the status reported until a reply has been parsed, and it stays if parsing throws.
     */
    var status: ResponseStatus2 = ResponseStatus2.ERROR

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = Messages8.CountValue.parseFrom(buffer)
        status = ResponseStatus2.findByValue(response.value)
    }
}
