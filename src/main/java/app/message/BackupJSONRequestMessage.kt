/*
 * Sends a backup operation. communicate packs the caller-set operation type and JSON string,
 * together with a header built from this request, into a Messages9.Option for the main server.
 * Both fields are read only when communicate runs, so set them before that call.
 */
package app.message

import app.gps.model.Header
import app.backup.model.BackupOperationType
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages9
import com.google.protobuf.nano.MessageNano

class BackupJSONRequestMessage : ProtobufRequest() {

    var operationType: BackupOperationType = BackupOperationType.UNKNOWN
    var data: String = ""


    override suspend fun communicate(): MessageNano {
        return Messages9.Option().apply {
            info = Header(this@BackupJSONRequestMessage).createHeaderAsync()
            // The enum goes over the wire as its numeric value() in the index field.
            index = operationType.value()
            title = data
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "BackupRequestMessage{" +
                "operationType=" + operationType +
                ", data='" + data + '\''.toString() +
                '}'.toString()
    }
}
