/*
 * Builds a ProtoMessages3.Holder request that holds only a header, and sends it through
 * MainServerPacket rather than the POI codec.
 */
package messages.zipper

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class ZipQuizRequest : ProtobufRequest() {

    override suspend fun communicate(): MessageNano? {
        return ProtoMessages3.Holder().apply {
            // Only the header is set.
            media = Header(this@ZipQuizRequest).createHeaderAsync()
        }
    }

    override fun createServerConf(): MainServerPacket {
        return MainServerPacket()
    }
}
