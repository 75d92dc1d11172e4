/*
 * Builds a delete-user request whose Wrapper2 carries only the header made from this request, sent
 * through MainServerPacket.
 */
package app.network.login

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class DeleteUserRequestMessage : ProtobufRequest(){

    /**
     * Declared nullable, but this override always returns a wrapper.
     */
    override suspend fun communicate(): MessageNano? {
        val wrapper = MessageTypes2.Wrapper2()
        wrapper.payload = Header(this).createHeaderAsync()
        return wrapper
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

}
