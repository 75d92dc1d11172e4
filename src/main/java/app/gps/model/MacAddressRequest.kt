/*
 * Builds the request that sends a MAC address to the main server. getResponseModel packs a Record
 * holding a header built by Header from this request, the address as label and enabled set to
 * false, and createServerConf routes the request through MainServerPacket.
 */
package app.gps.model

import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.ProtoMessages2

class MacAddressRequest() : ProtobufRequest() {
    var mac: String? = ""

    constructor(mac: String) : this() {
        this.mac = mac
    }

    override fun getResponseModel(): MessageNano = ProtoMessages2.Record().apply {
        config = Header(this@MacAddressRequest).createHeader() as ProtoMessages2.Config
        label = mac
        enabled = false
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
