/*
 * Parses the OCR readiness reply from a RangeMessage. Its kind becomes the status, and its
 * optional start and end times become the OCR record id and the expense record id. Fields whose
 * values the reply omits keep their defaults.
 */
package expense.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class CheckOcrReadyExpenseRecordResponseMessage : ProtobufMessage() {
    var status = OcrStatus.UNKNOWN
    var ocrRecordId: Long? = null
    var expenseRecordId: Long? = null

    enum class OcrStatus constructor(val value: Int) {
        UNKNOWN(-1), OK(0), WRONG_OCR_ID(1), NO_RESULT_YET(2);

        companion object {
            @JvmStatic
            operator fun invoke(value: Int): OcrStatus {
                // Linear search over the four constants. A code with no match, such as 5, maps to
                // UNKNOWN instead of throwing.
                values().forEach {
                    if (it.value == value) return it
                }
                return OcrStatus.UNKNOWN
            }
        }
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val rangeMessage = Messages8.RangeMessage.parseFrom(buffer)
        status = OcrStatus.invoke(rangeMessage.kind)
        // The has-checks keep the ids null when the reply omits them, so callers can tell a
        // missing id from zero.
        if (rangeMessage.hasStartTime()) {
            ocrRecordId = rangeMessage.startTime
        }
        if (rangeMessage.hasEndTime()) {
            expenseRecordId = rangeMessage.endTime
        }
    }
}
