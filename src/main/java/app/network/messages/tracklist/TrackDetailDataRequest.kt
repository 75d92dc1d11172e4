/*
 * Builds the request for one track's detail. communicate() puts an asynchronously built session
 * header and the track uuid into a Label2 message, and the request is sent through the main server
 * packet configuration.
 */
package app.network.messages.tracklist

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2.Session2
import app.proto.messages2.Messages3.Label2
import com.google.protobuf.nano.MessageNano

class TrackDetailDataRequest(val uuid: String) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        val message = Label2()
        // The cast throws ClassCastException if the built header is not a Session2.
        message.marker = Header(this).createHeaderAsync() as Session2
        message.text = uuid
        return message;
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    override fun toString(): String {
        return "TracksDataRequestMessage";
    }
}
