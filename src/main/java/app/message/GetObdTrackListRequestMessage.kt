/*
 * Wraps the date in a ProtoMessages2.Timestamp together with a header built synchronously from
 * this request, and routes it through MainServerPacket.
 */
package app.message

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.ProtoMessages2

class GetObdTrackListRequestMessage : ProtobufRequest() {
    var date: Long = 0

    override fun getResponseModel() =
        ProtoMessages2.Timestamp().also {
            it.timestamp = date
            // The cast throws ClassCastException if the header built here is not a
            // ProtoMessages2.Config.
            it.config = Header(this).createHeader() as ProtoMessages2.Config
        }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "GetObdTrackListRequest (date=$date)"
    }
}
