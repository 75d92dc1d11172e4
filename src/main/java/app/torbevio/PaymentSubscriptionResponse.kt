package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PaymentSubscriptionResponse : ProtobufMessage() {
    /**
     * Stays PAYMENT_UNKNOWN until parseFrom succeeds; only this class can change it.
     */
    var paymentStatus: PaymentStatus = PaymentStatus.PAYMENT_UNKNOWN
        private set

    var subscriptionData: PaymentSubscriptionData? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val message = Messages5.PaymentSubscriptionResult.parseFrom(buffer)

        paymentStatus = PaymentStatus.fromValue(message.kind)
        val body = message.body

        // With no body, subscriptionData keeps its previous value (null on a fresh instance), so
        // callers must null-check it.
        if (body != null) {
            val subscription = body.id
            val cardNumber = body.cardNumber
            val cardValidYear = body.cardValidYear
            val cardValidMonth = body.cardValidMonth
            val cardIssuer = body.cardIssuer

            subscriptionData = PaymentSubscriptionData(subscription, cardNumber, cardValidYear, cardValidMonth, cardIssuer)
        }
    }
}
