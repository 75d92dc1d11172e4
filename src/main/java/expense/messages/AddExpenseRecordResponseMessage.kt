/*
 * Parses the server's reply to an add-expense request, taking the index of an IndexMessage as the
 * result code.
 */
package expense.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AddExpenseRecordResponseMessage:ProtobufMessage() {
    /**
     * Stays -1 until parseFrom4 runs, so isSuccess is false before parsing, and only a code of 0
     * counts as success.
     */
    private var resultCode: Int = -1

    val isSuccess: Boolean
        get() = resultCode == 0

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        resultCode = Messages8.IndexMessage.parseFrom(buffer).index
    }
}
