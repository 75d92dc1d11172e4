/*
 * Builds a Holder protobuf message whose only field set here is the header, created asynchronously
 * from this request.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class TeldatorTokenRequest : SolrorenRequestMessage() {
    override suspend fun communicate(): MessageNano {
        val message = Messages5.Holder()
        message.message = Header(this).createHeaderAsync()

        return message
    }
}
