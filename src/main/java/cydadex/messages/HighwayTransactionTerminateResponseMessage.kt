/*
 * Reads an IntValue reply and turns its value into a TransactionStatus through findByValue.
 */
package cydadex.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import app.roadservice.model.TransactionStatus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class HighwayTransactionTerminateResponseMessage : ProtobufMessage() {
    /**
     * Holds ERROR until parseFrom succeeds; a thrown InvalidProtocolBufferNanoException leaves it
     * unchanged.
     */
    var status: TransactionStatus = TransactionStatus.ERROR

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = Messages8.IntValue.parseFrom(buffer)
        status = TransactionStatus.findByValue(response.value)
    }
}
