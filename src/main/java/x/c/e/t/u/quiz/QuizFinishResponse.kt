/*
 * Decodes the quiz finish reply from a KindLabels message into a status, a data string and a
 * certificate URL, which only parseFrom4 can set.
 */
package x.c.e.t.u.quiz

import app.net.message.ProtobufMessage
import app.quiz.model.QuizFinishStatus
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class QuizFinishResponse : ProtobufMessage() {

    var data: String = ""
        private set

    var certificateUrl: String = ""
        private set

    var status: QuizFinishStatus = QuizFinishStatus.UNKNOWN_QUIZ_FINISH_STATUS
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val quizFinishResponse = ProtoMessages3.KindLabels.parseFrom(buffer)

        // The fields cross over: label goes to data while detail goes to certificateUrl, and
        // fromValue turns kind into the status.
        status = QuizFinishStatus.fromValue(quizFinishResponse.kind)
        data = quizFinishResponse.label
        certificateUrl = quizFinishResponse.detail
    }
}
