/*
 * Builds a request whose message carries a header created on each communicate call and, when
 * coordinates are given, a geo point, and sends it through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class AlnozaViewRequest(private val coordinates: Coordinates?): ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages3.Bundle5().apply {
            payload = Header(this@AlnozaViewRequest).createHeaderAsync()
            // A null coordinates value leaves attachment unset; otherwise the converted value is
            // cast to GeoPoint, and the cast throws if the conversion returns any other type.
            attachment = coordinates?.toMessageForRequest(this@AlnozaViewRequest) as app.proto.messages2.Messages2.GeoPoint?
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 6541657615348317435L
    }
}
