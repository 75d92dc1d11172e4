package app.torbevio

import app.log2.AppLogger
import app.gps.model.Header
import app.proto.messages2.Stats
import com.google.protobuf.nano.MessageNano

class GenerateWashCodeRequest(
    private val subscriptionId: Long,
    private val solroRenPoisId: Long,
    private val washDate: Long,
    private val carId: Long
) : SolrorenRequestMessage() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val stats = Stats()
        val header = Header(this)
        // The header must be assigned before the next line, which writes the comment into
        // stats.message.
        stats.message = header.createHeaderAsync()
        stats.message.setComment(displayText)
        // Stats fields are positional: first to fourth carry the subscription, point, date and car
        // ids in that order.
        stats.first = subscriptionId
        stats.second = solroRenPoisId
        stats.third = washDate
        stats.fourth = carId
        AppLogger.logDebug("GenerateWashCodeRequestMessage: $stats")
        return stats
    }
}
