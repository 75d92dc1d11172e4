/*
 * Builds the quiz finish request: a MediaValues message with a header made from this request and
 * the three counts, sent through MainServerPacket.
 */
package x.c.e.t.u.quiz

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.gps.model.Header
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class QuizFinishRequestMessage(
    val appView: Int,
    val goodAnswers: Int,
    val badAnswers: Int
) : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val message = ProtoMessages3.MediaValues()

        message.media = Header(this).createHeaderAsync()

        // The counts map by position: appView to primary, goodAnswers to secondary and badAnswers
        // to tertiary, and none of them are checked.
        message.primary = appView
        message.secondary = goodAnswers
        message.tertiary = badAnswers

        return message
    }
}
