/*
 * Uploads an avatar image. communicate puts the given bytes and a header built from this request
 * into a Messages9.Blob for the main server.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages9
import com.google.protobuf.nano.MessageNano

class SendAvatarRequest(
        private val avatarBytes: ByteArray
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages9.Blob().apply {
            info = Header(this@SendAvatarRequest).createHeaderAsync()
            data = avatarBytes
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    /**
     * Prints only the byte count, not the image contents.
     */
    override fun toString() =
            "SendAvatarRequest(avatar.size=${avatarBytes.size})"
}
