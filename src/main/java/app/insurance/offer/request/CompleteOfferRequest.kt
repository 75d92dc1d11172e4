/*
 * Builds a Messages4.Counters whose start is the activated user id and whose end is this offer id,
 * and uses a KioskTestServerPacket as its server configuration.
 */
package app.insurance.offer.request

import app.device.AppEnvironment
import app.net.codec.AbstractServerConf
import app.net.codec.KioskTestServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages4
import com.google.protobuf.nano.MessageNano

class CompleteOfferRequest(
    val offerId: Long
) : ProtobufRequest() {

    override fun getResponseModel(): MessageNano {
        // The activation user id is read each time this method runs, not when the request is
        // constructed.
        return Messages4.Counters().apply {
            start = AppEnvironment.activation.userId
            end = offerId
        }
    }

    override fun createServerConf(): AbstractServerConf = KioskTestServerPacket()
}
