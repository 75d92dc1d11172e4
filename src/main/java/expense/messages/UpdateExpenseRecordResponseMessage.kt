/*
 * Reads the status code from a CountMessage2 reply, where 0 means success.
 */
package expense.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class UpdateExpenseRecordResponseMessage : ProtobufMessage() {
    /**
     * Starts at -1, so isSuccess is false until a reply is parsed.
     */
    private var status: Int = -1

    override fun parseFrom(buffer: ByteArray) {
        status = Messages8.CountMessage2.parseFrom(buffer).value
    }

    fun isSuccess(): Boolean = status == 0

    override fun toString(): String {
        return "UpdateExpenseRecordResponseMessage(status=$status)"
    }
}
