/*
 * Builds the request for one track from the main server. getResponseModel packs a Holder with a
 * header built by Header from this request and the trackId as label. createServerConf routes the
 * request through MainServerPacket.
 */
package app.gps.model

import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.ProtoMessages2

class TrackRequest() : ProtobufRequest() {
    var priority = 0.toShort()
    var trackId: String? = null

    constructor(trackId: String) : this() {
        this.trackId = trackId
    }

    override fun getResponseModel(): MessageNano = ProtoMessages2.Holder().apply {
        config = Header(this@TrackRequest).createHeader() as ProtoMessages2.Config
        label = trackId
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
