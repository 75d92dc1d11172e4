/*
 * Decodes a Placement reply into a ResponseStatus and an optional Offer; a fresh instance holds
 * UNKNOWN_STATUS and a null offer until parsing.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.insurance.risk.Offer
import app.insurance.risk.ResponseStatus
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class GetPaymentResponse : ProtobufMessage() {

    var offer: Offer? = null

    var status: ResponseStatus = ResponseStatus.UNKNOWN_STATUS

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages4.Placement.parseFrom(buffer)
        this.status = ResponseStatus.fromValue(message.slot)
        // offer stays null when the reply has no profile; otherwise an Offer is built around it.
        this.offer = message.profile?.let { Offer(it) }
    }
}
