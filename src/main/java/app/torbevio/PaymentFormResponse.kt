/*
 * Parses the server's Messages5.Event reply to a payment-form request into a transaction id, a
 * pre-payment status and a transaction URL.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PaymentFormResponse : ProtobufMessage() {

    var transactionId: Long = 0
        private set
    var paymentStatus = PrePaymentStatus.PRE_PAYMENT_UNKNOWN
        private set
    var transactionUrl: String = ""
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(messageBytes: ByteArray) {
        val msg = Messages5.Event.parseFrom(
            messageBytes
        )
        // The reply's type field carries the pre-payment status code.
        this.paymentStatus = PrePaymentStatus.fromValue(msg.type)
        // The transaction id comes from the time field and the URL from name. Until parsing, they
        // stay 0 and empty.
        this.transactionId = msg.time
        this.transactionUrl = msg.name
    }
}
