/*
 * Builds a nano protobuf Envelope from an email and a Metadata value, with a header made from this
 * request, and pairs it with a MainServerPacket configuration.
 */
package app.autopay.messages

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages8.Envelope
import app.proto.messages2.Messages8.Metadata

class AutopayCheckProfileRequestMessage(
    val email: String,
    val phone: Metadata
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return Envelope().also {
            // Suspends while the header is built.
            it.content = Header(this).createHeaderAsync()
            it.text = email
            it.metadata = phone
        }
    }

    override fun createServerConf() = MainServerPacket()
}
