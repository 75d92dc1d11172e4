package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Anchor
import com.google.protobuf.nano.MessageNano

class TransactionTerminateRequest(private val paymentId: Long) : SolrorenRequestMessage() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val anchor = Anchor()
        val header = Header(this)
        anchor.message = header.createHeaderAsync()
        // Anchor.id carries the payment id of the transaction to terminate.
        anchor.id = paymentId
        return anchor
    }
}
