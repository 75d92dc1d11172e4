/*
 * Builds a Marker request for one RalleVik item's details, with the header in meta and the id in
 * sequence. createServerConf supplies a TrafficServerHeader as its server configuration.
 */
package app.dashboard.messages

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.gps.model.Header
import app.proto.messages.SettingsProto.Marker
import com.google.protobuf.nano.MessageNano

class RalleVikDetailsRequest(
    private val ralleVikId: Long
) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Marker().apply {
            this.meta = Header(this@RalleVikDetailsRequest).createHeaderAsync()
            sequence = ralleVikId
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return TrafficServerHeader()
    }
}
