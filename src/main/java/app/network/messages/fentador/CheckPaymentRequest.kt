/*
 * Sends a Span request whose start and end slots carry the vehicle and offer ids. It also adds a
 * header made from this request and goes through a KilometersHeader server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class CheckPaymentRequest(vehicleId: Long, offerId: Long) : ProtobufRequest() {

    val vehicleId: Long = vehicleId

    val offerId: Long = offerId

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages4.Span()
        request.context = Header(this).createHeaderAsync()
        // vehicleId fills the start slot and offerId the end slot, in the same order the
        // constructor takes them.
        request.setStartNs(this.vehicleId)
        request.setEndNs(this.offerId)
        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return KilometersHeader()
    }
}
