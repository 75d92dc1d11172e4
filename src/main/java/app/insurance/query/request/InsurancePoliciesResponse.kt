/*
 * Decodes a Messages.Section into an offer status and a list of policies with their offers. Both
 * properties can only be set by parseFrom4.
 */
package app.insurance.query.request

import app.kiosk.mapper.toInsurancePolicyWithOffers
import app.kiosk.mapper.OfferStatus
import app.net.message.ProtobufMessage
import app.proto.messages.Messages
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers

class InsurancePoliciesResponse : ProtobufMessage() {

    var source: OfferStatus = OfferStatus.UNKNOWN
        private set

    var policies: List<InsurancePolicyWithOffers> = listOf()
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages.Section.parseFrom(buffer)

        source = OfferStatus.fromValue(message.mode)

        // Each attribute becomes one InsurancePolicyWithOffers in the same order, and an empty
        // attributes array gives an empty list.
        policies = message.attributes.map { it.toInsurancePolicyWithOffers() }
    }
}
