/*
 * Sends a ticket id to the main server: communicate suspends while the header is built, then
 * returns a LongRecord holding that header and the id.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8

class CydaDexRequestMessage(val ticketId: Long) :
    ProtobufRequest() {
    override suspend fun communicate() = Messages8.LongRecord().apply {
        payload = Header(this@CydaDexRequestMessage).createHeaderAsync()
        amount = ticketId
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
