/*
 * Sends a Window2 request whose start and end times carry the vehicle and offer ids, through a
 * KilometersHeader server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class GetPaymentRequest(vehicleId: Long, offerId: Long) : ProtobufRequest() {

    val vehicleId: Long = vehicleId

    val offerId: Long = offerId

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages4.Window2()
        // Here the header made from this request goes in Window2's payload field, not in a context
        // field as in the Span and Range requests.
        request.payload = Header(this).createHeaderAsync()
        request.setStartTime(this.vehicleId)
        request.setEndTime(this.offerId)
        return request
    }

    override fun createServerConf(): AbstractServerConf  = KilometersHeader()
}
