/*
 * Builds a nano protobuf PageRecord from a confirmation id, a code and a Metadata value, with a
 * header made from this request, and pairs it with a MainServerPacket configuration.
 */
package app.autopay.messages

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages8.Metadata
import app.proto.messages2.Messages8.PageRecord

class AutopayConnectConfirmRequestMessage(
    val authConfirmId: Long,
    val authConfirmCode: String,
    val phone: Metadata
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        return PageRecord().also {
            it.content = Header(this).createHeaderAsync()
            // The Long id is stored in the record's timestamp field.
            it.timestamp = authConfirmId
            it.label = authConfirmCode
            it.details = phone
        }
    }

    override fun createServerConf() = MainServerPacket()
}
