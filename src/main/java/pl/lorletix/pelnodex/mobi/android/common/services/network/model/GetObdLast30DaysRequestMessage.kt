/*
 * Builds an ObdLast30DaysRequest protobuf that carries only a header made from this message, and
 * sends it through MainServerCodec.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model

import com.google.protobuf.nano.MessageNano
import pl.lorletix.yanosikmobileserver.protocol.nano.PelnodexConnectProtocol
import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec

class GetObdLast30DaysRequestMessage : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf
            = MainServerCodec()

    override fun getResponseModel(): MessageNano {
        val builder = PelnodexConnectProtocol.ObdLast30DaysRequest()
        // The cast requires createProtobufObject to return a PelnodexConnectProtocol.Header; any
        // other type throws ClassCastException.
        builder.header = Header(this).createProtobufObject() as PelnodexConnectProtocol.Header
        return builder
    }
}
