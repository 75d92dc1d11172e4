/*
 * Parses the completion reply as a Records.Timestamp and discards it, so its only effect is
 * throwing on malformed bytes.
 */
package app.message.donate

import app.net.message.ProtobufMessage
import app.proto.messages2.Records
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class BuyARoundCompletePaymentResponseMessage : ProtobufMessage() {
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        Records.Timestamp.parseFrom(buffer)
    }
}
