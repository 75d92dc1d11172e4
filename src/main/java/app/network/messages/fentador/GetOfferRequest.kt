/*
 * Sends a Range request carrying the vehicle and offer ids plus a header made from this request,
 * through a KilometersHeader server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class GetOfferRequest(offerId: Long, vehicleId: Long) : ProtobufRequest() {

    val offerId: Long = offerId

    val vehicleId: Long = vehicleId

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages4.Range()
        request.context = Header(this).createHeaderAsync()
        // The constructor takes offerId first, but vehicleId goes in the start offset and offerId
        // in the end offset, so swapped arguments at a call site swap the slots.
        request.setStartOffset(this.vehicleId)
        request.setEndOffset(this.offerId)
        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return KilometersHeader()
    }
}
