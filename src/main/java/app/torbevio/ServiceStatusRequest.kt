/*
 * Builds a Wrapper message containing a header made from this request, whose comment field is then
 * set to displayText.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class ServiceStatusRequest: SolrorenRequestMessage() {

    override suspend fun communicate(): MessageNano {
        return Messages5.Wrapper().apply {
            message = Header(this@ServiceStatusRequest).createHeaderAsync()
            message.comment = displayText
        }
    }
}
