/*
 * Builds the request for the start-app advert list and sends it to the main server configuration.
 */
package app.network.messages.startappadvert

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages9
import com.google.protobuf.nano.MessageNano

class StartAppAdvertsRequest(
) : ProtobufRequest() {

    override fun createServerConf(): AbstractServerConf
        = MainServerPacket()

    override suspend fun communicate(): MessageNano? {
        return Messages9.Header().apply {
            // The session header is built from this request and placed in the info field of the
            // outgoing header message.
            info = Header(this@StartAppAdvertsRequest).createHeaderAsync()
        }
    }

}
