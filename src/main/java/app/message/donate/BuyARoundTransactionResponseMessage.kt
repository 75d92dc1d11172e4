/*
 * Reads the transaction id from the millis field of a Records.Timestamp reply; it stays -1 until
 * parseFrom4 succeeds.
 */
package app.message.donate

import app.net.message.ProtobufMessage
import app.proto.messages2.Records
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class BuyARoundTransactionResponseMessage : ProtobufMessage() {
    var transactionId: Long = -1L

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        transactionId = Records.Timestamp.parseFrom(buffer).millis
    }
}
