/*
 * Parses a Tally reply to a transaction termination and exposes its value as a TransactionStatus.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TransactionTerminateResponse : ProtobufMessage() {
    /**
     * Stays TRANSACTION_NOT_FOUND until parseFrom4 succeeds; an unlisted value such as 9 becomes
     * ERROR.
     */
    var status: TransactionStatus = TransactionStatus.TRANSACTION_NOT_FOUND
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val priorityProto = Messages5.Tally.parseFrom(buffer)
        status = TransactionStatus.fromStatus(priorityProto.value)
    }
}
