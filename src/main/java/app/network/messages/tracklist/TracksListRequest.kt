/*
 * Builds the track list request for the main server: communicate wraps the session header, built
 * from this request, in the marker field of a Reference message and returns it for sending.
 */
package app.network.messages.tracklist

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class TracksListRequest : ProtobufRequest() {

    override fun createServerConf(): AbstractServerConf
        = MainServerPacket()

    override suspend fun communicate(): MessageNano? {
        val reference = Messages3.Reference()
        val header: Messages2.Session2 = Header(this).createHeaderAsync()
        reference.marker = header
        return reference
    }

    /**
     * The log label is fixed and includes no request fields.
     */
    override fun toString(): String {
        return "TracksListRequestMessage"
    }
}
