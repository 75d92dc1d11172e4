package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class TransactionTerminateRequest(private val paymentId: Long) : SolrorenRequestMessage() {
    override suspend fun createSuspendableProtoObject(): MessageNano {
        val anchor = Messages5.Ping()
        val header = Header(this)
        anchor.message = header.createHeaderAsync()
        // Ping.id carries the payment id of the transaction to terminate.
        anchor.id = paymentId
        return anchor
    }
}
