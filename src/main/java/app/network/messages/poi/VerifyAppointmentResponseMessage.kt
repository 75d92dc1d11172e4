/*
 * Reads the reply to an appointment verification by decoding a Messages6.Status2 and mapping its
 * code to ResponseStatus2.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class VerifyAppointmentResponseMessage : ProtobufMessage() {
    /**
     * Stays UNKNOWN until parseFrom succeeds. If decoding throws, the assignment below never runs.
     */
    var status = ResponseStatus2.UNKNOWN

    @Throws(InvalidProtocolBufferNanoException::class)
    public override fun parseFrom(buffer: ByteArray) {
        val message = Messages6.Status2.parseFromBytes(buffer)
        status = ResponseStatus2.fromStatus(message.code)
    }
}
