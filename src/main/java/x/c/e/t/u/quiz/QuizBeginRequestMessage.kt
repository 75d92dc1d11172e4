/*
 * Builds the quiz start request: a MediaOption message with a header made from this request and,
 * when given, the appView passed to setOption, sent through MainServerPacket.
 */
package x.c.e.t.u.quiz

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class QuizBeginRequestMessage(val appView: Int? = null) : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val message = ProtoMessages3.MediaOption()

        message.media = Header(this).createHeaderAsync()

        // A null appView skips setOption, so the option stays unset.
        appView?.let { message.setOption(it) }

        return message
    }
}
