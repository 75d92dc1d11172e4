/*
 * Parses a Messages8.LabeledRecord reply into a payment reference, a payment id and a prepayment
 * status.
 */
package cydadex.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import app.roadservice.model.PrePaymentStatus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class HighwayPaymentResponse : ProtobufMessage() {
    var paymentReference: String? = null;
    var paymentId: Long? = null;
    var paymentStatus = PrePaymentStatus.PRE_PAYMENT_UNKNOWN;

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // If parsing throws, no field is touched: the reference and id stay null and the status
        // stays PRE_PAYMENT_UNKNOWN.
        val auth = Messages8.LabeledRecord.parseFrom(buffer)
        paymentReference = auth.name
        paymentId = auth.amount
        // kind is passed to the lookup directly, with no toInt conversion.
        paymentStatus = PrePaymentStatus.Companion.findByValue(auth.kind)
    }

}
