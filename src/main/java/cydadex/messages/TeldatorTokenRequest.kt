package cydadex.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages9
import i.f.i.a.h_2

class TeldatorTokenRequest : ProtobufRequest() {
    override suspend fun communicate(): h_2 {
        // The message carries only the header built from this request, so it takes no arguments.
        return Messages9.Wrapper().apply {
            this.info = Header(this@TeldatorTokenRequest).createHeader()
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
