package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class WithdrawSubscriptionRequest(private val subscriptionId: Long) :
    SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        val request = Messages5.Stamp()
        request.message =
            Header(this).createHeaderAsync()
        // The subscription id is sent in the id field of Stamp.
        request.id = subscriptionId
        return request
    }
}
