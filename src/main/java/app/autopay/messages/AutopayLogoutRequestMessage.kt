/*
 * Builds a nano protobuf Attachment holding a header made from this request and the given token in
 * its value field, sent with a MainServerPacket configuration.
 */
package app.autopay.messages

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages8.Attachment

class AutopayLogoutRequestMessage(val token: String) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return Attachment().also {
            it.header = Header(this).createHeaderAsync()
            it.value = token
        }
    }

    override fun createServerConf() = MainServerPacket()
}
