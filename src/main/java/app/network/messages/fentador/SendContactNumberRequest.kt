/*
 * Builds the request that sends a contact number for an offer. It fills a Messages4.Record with a
 * generated header and the vehicle, offer, phone and app view identifiers, and uses the
 * KilometersHeader server configuration.
 */
package app.network.messages.fentador

import app.net.message.ProtobufRequest
import app.gps.model.Header as HeaderFactory
import app.net.codec.AbstractServerConf
import app.net.codec.KilometersHeader
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano

class SendContactNumberRequest(
    val vehicleId: Long,
    val offerId: Long,
    val phoneNumber: String,
    val appViewId: String
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val request = Messages4.Record()
        // The header goes in the payload field, not in a field named header.
        request.payload = HeaderFactory(this).createHeaderAsync()
        // Fields are matched by position: vehicleId goes in CreatedAt, offerId in SizeBytes,
        // phoneNumber in Name and appViewId in Kind.
        request.setCreatedAt(vehicleId)
        request.setSizeBytes(offerId)
        request.setName(phoneNumber)
        request.setKind(appViewId)
        return request
    }

    override fun createServerConf(): AbstractServerConf = KilometersHeader()
}
