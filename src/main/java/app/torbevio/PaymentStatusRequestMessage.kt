/*
 * Asks the main server for the status of one payment by sending its id in a Messages5.Marker with
 * the usual header.
 */
package app.torbevio

import app.gps.model.Header
import app.proto.messages2.Messages5
import com.google.protobuf.nano.MessageNano

class PaymentStatusRequestMessage(private val paymentId: Long) :
        SolrorenRequestMessage()
{
    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages5.Marker().apply {
            message = Header(this@PaymentStatusRequestMessage).createHeaderAsync()
            message.comment = displayText
            id = paymentId
        }
    }
}
