/*
 * Parses a SampleSeries reply into an OcrResult, which is non-null only when the timestamp field
 * holds 0.
 */
package expense.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class OcrPhotoResponseMessage : ProtobufMessage() {
    /**
     * Null before parseFrom runs, and afterwards whenever the status is not 0.
     */
    var result: OcrResult? = null

    override fun parseFrom(buffer: ByteArray) {
        val proto = Messages8.SampleSeries.parseFrom(buffer)
        // Only status 0 carries a recognised result
        result = when (proto.timestamp) {
            0L -> {
                OcrResult(
                    checkingTimes = proto.samples.toList(),
                    id = proto.duration,
                    photoUrl = proto.label
                )
            }
            // Status 1 and any other value both give null, so callers cannot tell them apart.
            1L -> {
                null
            }
            else -> {
                null
            }
        }
    }


    /**
     * checkingTimes holds the samples as a list, id comes from duration and photoUrl from label.
     */
    class OcrResult (
        val checkingTimes: List<Long>,
        val id: Long,
        val photoUrl: String,
    )
}
