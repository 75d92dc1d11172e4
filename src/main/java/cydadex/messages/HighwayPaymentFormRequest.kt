/*
 * Builds a Messages8.Profile that asks for a highway payment form. The header, the drive intervals
 * and the gateway id (stored as level) are always set, while email, phone and return URL are
 * copied in only when non-null.
 */
package cydadex.messages

import app.gps.model.Header
import app.gps.model.HighwayDriveDetails
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class HighwayPaymentFormRequest(
    val driveIntervals: List<HighwayDriveDetails>,
    val gatewayId: Int,
) : ProtobufRequest() {
    var customerEmail: String? = null
    var customerPhone: String? = null
    var returnUrl: String? = null
    override suspend fun communicate(): MessageNano {
        return Messages8.Profile().apply {
            this.info = Header(this@HighwayPaymentFormRequest).createHeaderAsync()
            // The qualified this takes the list from this request inside apply; each entry is
            // converted by toDriveInterval, and an empty list gives an empty array.
            this.items = this@HighwayPaymentFormRequest.driveIntervals.map { it.toDriveInterval() }.toTypedArray()
            this.level = gatewayId
            customerEmail?.let { setSubtitle(it) }
            customerPhone?.let { setName(it) }
            returnUrl?.let { setUrl(it) }
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
