/*
 * Mirrors UserTrafficPoisRequest: both build a header-only body and use TrafficServerHeader, and
 * they differ only in the wrapper message, MetaWrapper here and MetaHolder there.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.MessageNano

/**
 * Sends only the request header, wrapped in a SettingsProto.MetaWrapper, to the traffic server.
 */
class UserDetailedTrafficPoisRequest : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        return SettingsProto.MetaWrapper().also {
            // A new header is created on every call, with this request passed to Header.
            it.meta = Header(this).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return TrafficServerHeader()
    }
}
