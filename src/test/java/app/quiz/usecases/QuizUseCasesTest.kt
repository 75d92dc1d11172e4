package app.quiz.usecases

import android.app.Application
import app.device.startLoggedInStandIn
import app.quiz.model.QuizFinishStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The partner's quiz that QuizNavigation opens: the quiz's questions come from the server with their right
 * answers; too few good answers earn nothing, enough earn the award and its certificate, and the next start says the
 * award is already there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizUseCasesTest {

    @Test
    fun enoughGoodAnswersEarnTheAwardOnce() = runBlocking {
        val server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        try {
            val certificate = "https://quiz.example/certificate"
            server.offerQuiz(301, 2, certificate, listOf(
                listOf("Belts on the back seat?", "*Always", "Only at night"),
                listOf("Speed in town?", "70", "*50")))

            val begin = QuizBeginUseCase().fetch(301) as QuizBeginUseCase.BeginResult.Loaded
            assertFalse(begin.alreadySolved)
            assertEquals(listOf("Always", "50"), begin.questions.map { question -> question.answers.single { it.isCorrect }.content })

            val low = QuizFinishUseCase().fetch(301, 1, 1) as QuizFinishUseCase.FinishResult.Finished
            assertEquals(QuizFinishStatus.LOW_RESULT_TO_AWARD, low.status)
            val passed = QuizFinishUseCase().fetch(301, 2, 0) as QuizFinishUseCase.FinishResult.Finished
            assertEquals(QuizFinishStatus.OK_QUIZ_FINISH, passed.status)
            assertEquals(certificate, passed.certificateUrl)

            val again = QuizBeginUseCase().fetch(301) as QuizBeginUseCase.BeginResult.Loaded
            assertTrue(again.alreadySolved)
            assertEquals(certificate, again.certificateUrl)
        } finally {
            server.stop()
        }
    }
}
