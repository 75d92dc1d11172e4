/*
 * Parses the PDF reply from a NamedValue, copying its number as the result code and its text as
 * the file URL.
 */
package expense.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ExpenseGeneratePdfResponseMessage : ProtobufMessage() {
    /**
     * Public and mutable, starting at -1 until parseFrom4 overwrites it. No success flag is
     * derived from it here.
     */
    var resultCode: Int = -1
    var fileUrl: String? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val valueMessage = Messages8.NamedValue.parseFromBytes(buffer)
        resultCode = valueMessage.number
        fileUrl = valueMessage.text
    }
}
