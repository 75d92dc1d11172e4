/*
 * Wraps an aztec string in an AttachmentRecord with a header built asynchronously, for the main
 * server configuration.
 */
package app.message.vehicle

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class ParseVehicleAztecRequestMessage : ProtobufRequest() {

    var aztec: String? = null

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val requestMessage = Messages8.AttachmentRecord()

        requestMessage.attachment = Header(this).createHeaderAsync()
        // aztec is read only when the body is built, so it must be assigned before then. It is
        // copied as is, with no null check.
        requestMessage.label = aztec

        return requestMessage
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
