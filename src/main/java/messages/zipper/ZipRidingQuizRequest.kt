/*
 * Builds a request whose Container2 message holds only a header built from this request, routed
 * through the main server packet codec.
 */
package messages.zipper

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class ZipRidingQuizRequest : ProtobufRequest() {
    /**
     * The return type is narrowed to MainServerPacket rather than AbstractServerConf.
     */
    override fun createServerConf(): MainServerPacket = MainServerPacket()

    override suspend fun communicate(): MessageNano {
        return ProtoMessages3.Container2().apply {
            media = Header(this@ZipRidingQuizRequest).createHeaderAsync()
        }
    }
}
