package x.c.e.t.u.quiz

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.client.libraries.network.model.Header
import app.client.proto.generated.messages.Messages3
import i.f.i.a.h_2

class QuizBeginRequestMessage(val appView: Int? = null) : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override suspend fun createSuspendableProtoObject(): h_2 {
        val message = Messages3.Counter()

        message.media = Header(this).createHeaderAsync()

        // When appView is null the quiz id is left unset, so the request carries only the header.
        appView?.let { message.setQuizId(it) }

        return message
    }
}
