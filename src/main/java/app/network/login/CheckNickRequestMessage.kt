/*
 * Builds a check-nick request: communicate packs a header, the email and the nick into a
 * NamedInfoMessage, and createServerConf routes it through MainServerPacket.
 */
package app.network.login

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class CheckNickRequestMessage(
    val email: String,
    val nick: String
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        val namedInfo = MessageTypes2.NamedInfoMessage()
        namedInfo.metadata = Header(this).createHeaderAsync()
        // The generic message's fields take other roles here: the email goes in description and
        // the nick in name.
        namedInfo.description = email
        namedInfo.name = nick
        return namedInfo
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    companion object {
        private const val serialVersionUID = -2182521247878840269L
    }
}
