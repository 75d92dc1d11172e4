/*
 * Builds a request that carries only a header, built by Header from this request, inside a Wrapper
 * message. createServerConf sends it to the main server through MainServerPacket.
 */
package app.gps.model

import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.ProtoMessages2

class VehicleRequest : ProtobufRequest() {
    override fun getResponseModel(): MessageNano = ProtoMessages2.Wrapper().apply {
        config = Header(this@VehicleRequest).createHeader() as ProtoMessages2.Config
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
