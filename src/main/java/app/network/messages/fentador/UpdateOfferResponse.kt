/*
 * Decodes the reply to an offer update as a Messages4.Slot, mapping its level to a ResponseStatus
 * and its target to an Offer.
 */
package app.network.messages.fentador

import app.net.message.ProtobufMessage
import app.insurance.risk.Offer
import app.insurance.risk.ResponseStatus
import app.proto.messages.Messages4
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class UpdateOfferResponse : ProtobufMessage() {

    var offer: Offer? = null
    /**
     * Keeps UNKNOWN_STATUS until a reply is parsed.
     */
    var status = ResponseStatus.UNKNOWN_STATUS

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val result = Messages4.Slot.parseFrom(buffer)
        status = ResponseStatus.fromValue(result.level)
        // The offer is set to null when the reply carries no target.
        offer = result.target?.let { Offer(it) }
    }
}
