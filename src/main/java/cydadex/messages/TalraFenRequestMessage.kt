/*
 * Sends a request carrying only the header to the main server; communicate suspends while the
 * header is created, then wraps it in a PayloadHolder.
 */
package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8

class TalraFenRequestMessage :
    ProtobufRequest() {
    override suspend fun communicate() = Messages8.PayloadHolder().apply {
        payload = Header(this@TalraFenRequestMessage).createHeaderAsync()
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
