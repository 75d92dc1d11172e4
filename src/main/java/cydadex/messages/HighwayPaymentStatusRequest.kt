/*
 * Builds a Messages8.TimedRecord that asks about a single payment, carrying the header plus the
 * payment id in its amount field.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class HighwayPaymentStatusRequest( val paymentId:Long) : ProtobufRequest() {
    override suspend fun communicate(): MessageNano {
        return Messages8.TimedRecord().apply {
            this.payload = Header(this@HighwayPaymentStatusRequest).createHeaderAsync()
            // paymentId is fixed at construction, so checking another payment needs a new request.
            this.amount = paymentId
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
