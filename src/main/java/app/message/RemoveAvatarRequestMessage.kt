/*
 * Builds an avatar removal request whose body holds only an async header, sent through
 * MainServerPacket.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import com.google.protobuf.nano.MessageNano
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages9

class RemoveAvatarRequestMessage : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val body = Messages9.Body()
        // The header is the only content of the message, so the server needs nothing beyond the
        // sender's identity.
        body.info = Header(this).createHeaderAsync()
        return body
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
