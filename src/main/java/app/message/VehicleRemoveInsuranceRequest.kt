/*
 * Sends a RefMessage holding only the header built for this request, cast to Session2, through
 * MainServerPacket. The request has no fields, so nothing needs setting before communicate.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2.Session2
import app.proto.messages2.Messages8.RefMessage
import com.google.protobuf.nano.MessageNano

/**
 * Request powiadamiający o usunięciu polisy ubezpieczenia pojazdu
 */
internal class VehicleRemoveInsuranceRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        val build = RefMessage()
        build.reference=Header(this@VehicleRemoveInsuranceRequest).createHeaderAsync() as Session2
        return build
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
