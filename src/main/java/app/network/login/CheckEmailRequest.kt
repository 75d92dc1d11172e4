/*
 * Wraps an email address and an async-built header in a NamedMetadataMessage, sent through
 * MainServerPacket.
 */
package app.network.login

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class CheckEmailRequest(
    val email: String
) : ProtobufRequest() {
    companion object {
        /**
         * Fixed serialization id, keeping serialized instances compatible across changes to this
         * class.
         */
        private const val serialVersionUID = 2353038051851919675L
    }

    override suspend fun communicate(): MessageNano {
        val request = MessageTypes2.NamedMetadataMessage()
        request.metadata = Header(this).createHeaderAsync()
        request.name = email
        return request
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
