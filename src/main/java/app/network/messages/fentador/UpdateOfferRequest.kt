/*
 * Builds the request that sends a changed offer for a vehicle. It wraps a generated header, the
 * vehicle id and the offer's proto form in a Messages4.Envelope, and uses the KilometersHeader
 * server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.gps.model.Header as HeaderFactory
import app.insurance.risk.Offer
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class UpdateOfferRequest(
    val vehicleId: Long,
    val offer: Offer
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val request = Messages4.Envelope()
        request.inner = HeaderFactory(this).createHeaderAsync()
        request.setTimestamp(vehicleId)
        // The offer is converted to its proto form when the request is built, so later changes to
        // the Offer object are not sent.
        request.profile = offer.toProto()
        return request
    }

    override fun createServerConf(): AbstractServerConf = KilometersHeader()
}
