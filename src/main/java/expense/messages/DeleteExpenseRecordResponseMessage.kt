/*
 * Parses the delete reply, using the code field of a Counter2 as the result code.
 */
package expense.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DeleteExpenseRecordResponseMessage:ProtobufMessage() {
    /**
     * Defaults to -1, so isSuccess stays false until a reply with code 0 is parsed.
     */
    private var resultCode: Int = -1

    val isSuccess: Boolean
        get() = resultCode == 0

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        resultCode = Messages8.Counter2.parseFromBytes(buffer).code
    }
}
