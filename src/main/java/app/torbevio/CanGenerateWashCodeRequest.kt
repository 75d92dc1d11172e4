/*
 * Builds a Beacon protobuf message for one subscription id: the header is created asynchronously
 * from this request, then its comment is set to the display text.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class CanGenerateWashCodeRequest(private val subscriptionId: Long) : SolrorenRequestMessage() {
    override suspend fun communicate(): MessageNano {
        val message = Messages5.Beacon()
        message.message = Header(this).createHeaderAsync()
        message.message.setComment(displayText)
        message.id = subscriptionId

        return message
    }
}
