package app.core.shared.network.messages.highwayticket

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8

/**
 * Asks the main server for the highway ticket info; the reply is a HighwayInfoResponseMessage.
 * Only the header is sent.
 */
class HighwayInfoRequestMessage : ProtobufRequest() {

    override suspend fun communicate() = Messages8.PayloadHolder().apply {
        payload = Header(this@HighwayInfoRequestMessage).createHeaderAsync()
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
