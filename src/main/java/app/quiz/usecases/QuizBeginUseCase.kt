/*
 * Asks the server to start the quiz for an appView and turns the reply into a BeginResult: Loaded
 * with the questions, Loaded with an already-solved flag and certificate link, or Failed with a
 * string resource to show. The network request and mapping run inside withContext(Dispatchers.IO),
 * whatever dispatcher the caller is on.
 */
package app.quiz.usecases

import androidx.annotation.StringRes
import app.quiz.model.QuizBeginStatus
import app.quiz.model.QuizQuestion
import app.quiz.model.QuizType
import app.network.KotlinNetwork
import x.c.e.t.u.quiz.QuizBeginRequestMessage
import x.c.e.t.u.quiz.QuizBeginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.features.quiz.R

class QuizBeginUseCase {

    sealed class BeginResult {
        /**
         * When alreadySolved is true, quizType is UNKNOWN_QUIZ_TYPE, questions is empty and
         * certificateUrl is the only useful payload; a freshly started quiz keeps the default
         * empty certificateUrl.
         */
        class Loaded(
            val alreadySolved: Boolean,
            val quizType: QuizType,
            val questions: List<QuizQuestion>,
            val certificateUrl: String = ""
        ) : BeginResult()

        class Failed(@StringRes val errorText: Int) : BeginResult()
    }

    /**
     * Runs on Dispatchers.IO; a null response, an empty question list, an unsupported type or an
     * unexpected status all end as the same retry error.
     */
    suspend fun fetch(appView: Int) = withContext(Dispatchers.IO) {
        KotlinNetwork
            .createReceiver(QuizBeginRequestMessage(appView))
            .responseOrNull(QuizBeginResponse::class.java)
            ?.let {
                when (it.status) {
                    QuizBeginStatus.OK_QUIZ_BEGIN -> {
                        // Only the first question set is read, so any later sets in the response
                        // are dropped.
                        it.questions.firstOrNull()
                            ?.let { questionSet ->
                                // Only single-choice quizzes are supported
                                when (questionSet.type) {
                                    QuizType.ONE_CHOICE -> BeginResult.Loaded(
                                        false,
                                        questionSet.type,
                                        questionSet.questions
                                    )
                                    else -> BeginResult.Failed(R.string.error_try_again)
                                }
                            }
                            ?: BeginResult.Failed(R.string.error_try_again)
                    }
                    // An award granted earlier still counts as a successful load, which lets the
                    // caller skip the questions and go to the certificate.
                    QuizBeginStatus.AWARD_ALREADY_GRANTED -> BeginResult.Loaded(
                        true,
                        QuizType.UNKNOWN_QUIZ_TYPE,
                        emptyList(),
                        it.certificateUrl
                    )
                    else -> BeginResult.Failed(R.string.error_try_again)
                }
            }
            ?: BeginResult.Failed(R.string.error_try_again)
    }
}
