/*
 * Sends a Wrapper request with the vehicle id, the chosen Offer converted to proto and a header
 * made from this request, through a KilometersHeader server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.insurance.risk.Offer
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class PurchaseOfferRequest(vehicleId: Long, offer: Offer) : ProtobufRequest() {

    val vehicleId: Long = vehicleId

    val offer: Offer = offer

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages4.Wrapper()

        request.inner = Header(this).createHeaderAsync()
        // The vehicle id is written through setVersion, and toProto fills profile, the field name
        // GetPaymentResponse also reads an Offer back from.
        request.setVersion(this.vehicleId)
        request.profile = this.offer.toProto()

        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return KilometersHeader()
    }
}
