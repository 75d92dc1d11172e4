/*
 * Sends a payment id to the main server in a PayloadRecord, whose amount field holds the id and
 * whose payload holds the header built during the suspend communicate call.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8

class HighwayTransactionTerminateRequestMessage(val paymentId: Long) :
    ProtobufRequest() {
    override suspend fun communicate() = Messages8.PayloadRecord().apply {
        payload = Header(this@HighwayTransactionTerminateRequestMessage).createHeaderAsync()
        amount = paymentId
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
