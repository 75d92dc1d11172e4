/*
 * Maps a coffee payment onto a ConfigRecord: source goes into key, coffee type into value, the
 * price string into scope and the success flag into enabled.
 */
package app.analytics.payment

import x.c.e.t.v.message.ProtoMessage
import app.proto.messages2.Messages

class CoffeePaymentEvent(
    val source: String,
    val coffeeType: String,
    val coffeePrice: String,
    val paymentSuccess: Boolean
) : ProtoMessage {

    override fun toProto(): Messages.ConfigRecord = Messages.ConfigRecord().apply {
        key = source
        value = coffeeType
        scope = coffeePrice
        enabled = paymentSuccess
    }

}
