/*
 * Builds the remind-later request for an offer by filling a Messages4.Entry2 with a generated
 * header plus the vehicle, offer, phone number and email, and sends it under the KilometersHeader
 * server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.gps.model.Header as HeaderFactory
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class RemindLaterContactRequest(
    val vehicleId: Long,
    val offerId: Long,
    val phoneNumber: String,
    val email: String
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val request = Messages4.Entry2()
        request.header = HeaderFactory(this).createHeaderAsync()
        // Fields are matched by position, not by name: vehicleId goes in StartMs, offerId in Id,
        // phoneNumber in Type and email in Title.
        request.setStartMs(vehicleId)
        request.setId(offerId)
        request.setType(phoneNumber)
        request.setTitle(email)
        return request
    }

    override fun createServerConf(): AbstractServerConf = KilometersHeader()
}
