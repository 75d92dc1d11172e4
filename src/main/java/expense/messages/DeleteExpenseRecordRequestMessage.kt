/*
 * Builds the delete-expense request. It is a Stamp holding the request header in blob and the
 * record id in timestamp, routed through a MainServerPacket.
 */
package expense.messages

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class DeleteExpenseRecordRequestMessage(val id: Long) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val stamp = Messages8.Stamp()
        stamp.blob = Header(this).createHeaderAsync()
        stamp.timestamp = id
        return stamp
    }

    /**
     * Declares the narrower MainServerPacket return type, which Kotlin permits for an override.
     */
    override fun createServerConf(): MainServerPacket {
        return MainServerPacket()
    }
}
