package x.c.e.t.u.quiz

import app.proto.messages2.ProtoMessages3
import app.quiz.model.QuizAnswer
import app.quiz.model.QuizBeginStatus
import app.quiz.model.QuizQuestion
import app.quiz.model.QuizQuestionSet
import app.quiz.model.QuizType
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test

/** The quiz begin answer of the main server becomes the questions, status and certificate link the quiz screen shows. */
class QuizBeginResponseTest {

    private fun parse(bucket: ProtoMessages3.Bucket) = QuizBeginResponse().apply { parseFrom4(MessageNano.toByteArray(bucket)) }

    @Test
    fun readsTheQuestionsOfAStartedQuiz() {
        val answers = arrayOf(
            ProtoMessages3.Timestamp().apply { seconds = 11; label = "Zwolnić"; valid = true },
            ProtoMessages3.Timestamp().apply { seconds = 12; label = "Przyspieszyć"; valid = false }
        )
        val question = ProtoMessages3.Batch().apply { timestamp = 7; name = "Żółte światło?"; timestamps = answers }
        val set = ProtoMessages3.Bundle2().apply { id = 301; batches = arrayOf(question); mode = QuizType.ONE_CHOICE.value }

        val response = parse(ProtoMessages3.Bucket().apply { kind = QuizBeginStatus.OK_QUIZ_BEGIN.value; items = arrayOf(set) })

        assertEquals(QuizBeginStatus.OK_QUIZ_BEGIN, response.status)
        val expected = QuizQuestion(7, "Żółte światło?", listOf(QuizAnswer(11, "Zwolnić", true), QuizAnswer(12, "Przyspieszyć", false)))
        assertEquals(listOf(QuizQuestionSet(301, listOf(expected), QuizType.ONE_CHOICE)), response.questions)
    }

    @Test
    fun anAwardedUserGetsTheCertificateAndUnknownCodesStayUnknown() {
        val awarded = parse(ProtoMessages3.Bucket().apply { kind = QuizBeginStatus.AWARD_ALREADY_GRANTED.value; setLabel("https://cert/1") })
        assertEquals(QuizBeginStatus.AWARD_ALREADY_GRANTED, awarded.status)
        assertEquals("https://cert/1", awarded.certificateUrl)

        assertEquals(QuizBeginStatus.UNKNOWN_QUIZ_BEGIN_STATUS, parse(ProtoMessages3.Bucket().apply { kind = 99 }).status)
    }
}
