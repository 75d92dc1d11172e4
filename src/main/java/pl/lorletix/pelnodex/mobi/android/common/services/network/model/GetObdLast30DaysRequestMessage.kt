package pl.lorletix.pelnodex.mobi.android.common.services.network.model

import com.google.protobuf.nano.MessageNano
import pl.lorletix.yanosikmobileserver.protocol.nano.PelnodexConnectProtocol
import pl.lorletix.pelnodex.mobi.android.common.services.network.ProtobufRequest
import pl.lorletix.pelnodex.mobi.android.common.services.network.newnetwork.serverconf.AbstractServerConf
import pl.lorletix.pelnodex.mobi.android.common.services.network.newnetwork.serverconf.DefaultServerConf2

class GetObdLast30DaysRequestMessage : ProtobufRequest() {
    override fun provideServerConf(): AbstractServerConf
            = DefaultServerConf2()

    override fun createProtobufObject(): MessageNano {
        // The request sets only the shared header and carries no other fields.
        val builder = PelnodexConnectProtocol.ObdLast30DaysRequest()
        // The cast throws ClassCastException if Header returns any other message type.
        builder.header = Header(this).createProtobufObject() as PelnodexConnectProtocol.Header
        return builder
    }
}
