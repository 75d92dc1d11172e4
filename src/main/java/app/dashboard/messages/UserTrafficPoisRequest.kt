/*
 * Produces a header-only request body for the traffic server; createSuspendableProtoObject builds
 * a fresh header each time it runs, and createServerConf returns a new TrafficServerHeader on
 * every call.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.MessageNano

class UserTrafficPoisRequest : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        // Sends only the header, stored in SettingsProto.MetaHolder.meta.
        return SettingsProto.MetaHolder().also {
            it.meta = Header(this).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return TrafficServerHeader()
    }
}
