/*
 * Packs a quiz submission into a protobuf request: callers set answers and flagged before it is
 * sent, and the suspending builder copies both into one message for the main server.
 */
package app.quiz.alko

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.ProtoMessages3
import pl.lorletix.libraries.network.model.quiz.alko.Answer
import com.google.protobuf.nano.MessageNano

class AlkoQuizRequestMessage : ProtobufRequest() {

    var answers: List<Answer> = ArrayList()
    var flagged = false


    override suspend fun createSuspendableProtoObject(): MessageNano {
        return ProtoMessages3.Collection2().apply {
            // The header is built from this request and awaited before the answers are converted.
            media = Header(this@AlkoQuizRequestMessage).createHeaderAsync()
            points = answers.map { it.toProto() }.toTypedArray()
            // The qualified this is needed because the apply block's own flagged field would
            // otherwise shadow the request's field.
            flagged = this@AlkoQuizRequestMessage.flagged
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

}
