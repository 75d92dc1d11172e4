/*
 * Builds a nano protobuf Reference whose only set field is a header made from this request, sent
 * with a MainServerPacket configuration; the request takes no arguments.
 */
package app.autopay.messages

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages8.Reference

class AutopayLoginRequestMessage : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return Reference().also {
            it.content = Header(this).createHeaderAsync()
        }
    }

    override fun createServerConf() = MainServerPacket()
}
