/*
 * Builds the request that asks whether OCR for a given id has finished. It is a TimedValue
 * carrying the request header and the id, sent through a MainServerPacket.
 */
package expense.messages

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

internal class CheckOcrReadyExpenseRecordRequestMessage constructor(val id: Long) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val timedValue = Messages8.TimedValue()
        timedValue.ref = Header(this).createHeaderAsync()
        timedValue.value = id
        return timedValue
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
