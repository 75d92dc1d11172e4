/*
 * Builds a Wrapper message for the main server that carries only the header. Unlike the other
 * requests, it sends no code, and its message builder returns a non-null type.
 */
package network.ykey.v2

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

/**
 * Generates ykey codes with the server
 */
class YkeyGenerateCodeRequest : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return MessageTypes2.Wrapper().apply {
            detail = Header(this@YkeyGenerateCodeRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

}
