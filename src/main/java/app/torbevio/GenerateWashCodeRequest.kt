package app.torbevio

import app.log2.AppLogger
import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class GenerateWashCodeRequest(
    private val subscriptionId: Long,
    private val solroRenPoisId: Long,
    private val washDate: Long,
    private val carId: Long
) : SolrorenRequestMessage() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val stats = Messages5.Counters()
        val header = Header(this)
        // The header must be assigned before the next line, which writes the comment into
        // stats.message.
        stats.message = header.createHeaderAsync()
        stats.message.setComment(displayText)
        // Counters fields are positional: id and extra3 to extra5 carry the subscription, point,
        // date and car ids in that order.
        stats.id = subscriptionId
        stats.extra3 = solroRenPoisId
        stats.extra4 = washDate
        stats.extra5 = carId
        AppLogger.logDebug("GenerateWashCodeRequestMessage: $stats")
        return stats
    }
}
