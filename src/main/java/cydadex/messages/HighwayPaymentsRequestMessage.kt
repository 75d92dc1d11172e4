/*
 * Sends a header-only Wrapper request to the main server; communicate suspends while the header is
 * built and stores it in the blob field.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8

class HighwayPaymentsRequestMessage :
    ProtobufRequest() {
    override suspend fun communicate() = Messages8.Wrapper().apply {
        blob = Header(this@HighwayPaymentsRequestMessage).createHeaderAsync()
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
