/*
 * Decodes a backup reply from raw bytes into a Messages9.Label2 and keeps its operation type and
 * JSON string in two fields. Until parseFrom4 succeeds, those fields hold UNKNOWN and an empty
 * string.
 */
package app.message

import app.backup.model.BackupOperationType
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages9
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class BackupResponseMessage : ProtobufMessage() {
    var operationType: BackupOperationType = BackupOperationType.UNKNOWN
    var data: String = ""

    /**
     * If the buffer fails to parse, the exception is thrown before either field is assigned, so
     * both keep their previous values.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages9.Label2.parseFrom(buffer)

        // The operation type is read from the count field, and the JSON from text.
        operationType = BackupOperationType.valueOf(message.count)
        data = message.text
    }

    override fun toString(): String {
        return "BackupResponseMessage{" +
                "operationType=" + operationType +
                ", data='" + data + '\''.toString() +
                '}'.toString()
    }
}
