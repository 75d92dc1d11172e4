package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import i.f.i.a.h_2

class UserTrafficPoisRequest : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): h_2 {
        // Sends only the header, stored in SettingsProto.Holder.payload.
        return SettingsProto.Holder().also {
            it.payload = Header(this).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return TrafficServerHeader()
    }
}
