/*
 * Builds a request whose PayloadMessage carries only the asynchronously built session header and
 * is sent through the main server packet configuration.
 */
package app.network.messages.tracklist

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2.Session2
import app.proto.messages2.Messages3.PayloadMessage
import com.google.protobuf.nano.MessageNano

class TracksDataRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        val message = PayloadMessage()
        // Header(this) builds the header for this request. The call suspends, and the cast fails
        // on any header type other than Session2.
        message.payload = Header(this).createHeaderAsync() as Session2
        return message;
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    override fun toString(): String {
        return "TracksDataRequestMessage";
    }
}
