/*
 * Builds a request carrying a header and the caller's position as a geo point, routed through the
 * main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class CarRepairShopViewRequest : ProtobufRequest() {
    companion object {
        private const val serialVersionUID: Long = 793773117125955621
    }

    override suspend fun communicate(): MessageNano {
        val msg = Messages3.BodyMessage()
        msg.meta = Header(this).createHeaderAsync()
        // The cast is to a non-null type, so null coordinates throw here rather than producing an
        // empty body.
        msg.body = coordinates?.toMessageForRequest(this) as Messages2.GeoPoint
        return msg
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    /**
     * Must be set before communicate().
     */
    var coordinates: Coordinates? = null
}
