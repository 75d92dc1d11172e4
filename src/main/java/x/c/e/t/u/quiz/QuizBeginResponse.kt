/*
 * Decodes the quiz start reply from a Bucket message into a status, the question sets and a
 * certificate URL; the setters are private, so only parseFrom4 changes them.
 */
package x.c.e.t.u.quiz

import app.net.message.ProtobufMessage
import app.quiz.model.QuizBeginStatus
import app.quiz.model.QuizQuestionSet
import app.quiz.model.toQuizQuestionSet
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class QuizBeginResponse : ProtobufMessage() {

    var questions: List<QuizQuestionSet> = listOf()
        private set

    var certificateUrl: String = ""
        private set

    /**
     * Until parsing, these defaults hold: no questions, an empty URL and the unknown status.
     */
    var status: QuizBeginStatus = QuizBeginStatus.UNKNOWN_QUIZ_BEGIN_STATUS
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val quizBeginResponse = ProtoMessages3.Bucket.parseFrom(buffer)

        // fromValue turns the numeric kind into a status.
        status = QuizBeginStatus.fromValue(quizBeginResponse.kind)
        questions = quizBeginResponse.items.map { it.toQuizQuestionSet() }
        certificateUrl = quizBeginResponse.label
    }
}
