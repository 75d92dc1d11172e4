/*
 * Sends a Ref message whose only content is the header built for this request, cast to Info,
 * through MainServerPacket. The request has no fields of its own.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages9.Info
import app.proto.messages2.Messages9.Ref
import com.google.protobuf.nano.MessageNano

internal class CheckForUpdateRequest : ProtobufRequest() {
    override suspend fun communicate(): MessageNano? {
        val build = Ref()
        build.info = Header(this@CheckForUpdateRequest).createHeaderAsync() as Info
        return build
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "CheckForUpdateRequest{}"
    }
}
