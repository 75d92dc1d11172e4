/*
 * Builds the request that asks for start views. It uses a MainServerPacket configuration, and its
 * only payload is a header built from this request.
 */
package app.startview.message

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class StartViewRequest : ProtobufRequest() {

    override fun createServerConf(): MainServerPacket = MainServerPacket()

    /**
     * The header is built inside this suspending method, so callers must invoke it from a
     * coroutine.
     */
    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages3.SinglePayloadMessage()

        val header = Header(this)
        request.payload = header.createHeaderAsync<Messages2.Session2>()

        return request
    }
}
