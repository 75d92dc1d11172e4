/*
 * Decodes an ItemStatus protobuf buffer into a payment status and, when an item is present, a
 * PaymentSubscriptionData built from that item's fields.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class PaymentSubscriptionResponse : ProtobufMessage() {
    var paymentStatus: PaymentStatus = PaymentStatus.PAYMENT_UNKNOWN
        private set

    var subscriptionData: PaymentSubscriptionData? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        // Throws InvalidProtocolBufferNanoException on malformed bytes before any assignment, so
        // both properties stay unchanged.
        val message = Messages5.ItemStatus.parseFrom(buffer)

        paymentStatus = PaymentStatus.fromValue(message.state)
        val body = message.item

        // With no item, subscriptionData keeps its previous value (null on a fresh instance), so
        // callers must null-check it.
        if (body != null) {
            // The item's generic fields are reused: id is the subscription, name the card number,
            // start and end the expiry year and month, label the issuer.
            val subscription = body.id
            val cardNumber = body.name
            val cardValidYear = body.start
            val cardValidMonth = body.end
            val cardIssuer = body.label

            subscriptionData = PaymentSubscriptionData(subscription, cardNumber, cardValidYear, cardValidMonth, cardIssuer)
        }
    }
}
