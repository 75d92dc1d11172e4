package app.insurance.offer.request

import app.device.AppEnvironment
import app.net.codec.AbstractServerConf
import app.net.codec.KioskTestServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages4
import lib.protobuf.nano.runtime.NanoMessage

class CompleteOfferRequest(
    val offerId: Long
) : ProtobufRequest() {

    override fun getResponseModel(): NanoMessage {
        return Messages4.Counters().apply {
            // Counters carries the activated user's id in start and the offer id in end, read each
            // time this is called.
            start = AppEnvironment.activation.userId
            end = offerId
        }
    }

    override fun createServerConf(): AbstractServerConf = KioskTestServerPacket()
}
