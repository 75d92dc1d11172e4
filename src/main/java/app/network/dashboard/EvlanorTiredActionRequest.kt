/*
 * Builds a payload holder that carries only a request header, and sends it through the main server
 * packet configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class EvlanorTiredActionRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {

        return Messages3.PayloadHolder().apply {
            // Inside apply, plain this would be the PayloadHolder, so the request is named
            // explicitly for the header.
            payload = Header(this@EvlanorTiredActionRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf {
        // Each call returns a new MainServerPacket instance.
        return MainServerPacket()
    }

    companion object {
        private const val serialVersionUID = -5832209808660700529L
    }
}
