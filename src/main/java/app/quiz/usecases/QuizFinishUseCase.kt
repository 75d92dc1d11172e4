/*
 * Sends the player's counts of good and bad answers for an appView and maps the server reply to a
 * FinishResult. A normal finish, a score too low for an award and an award already granted all
 * become Finished, so the caller tells them apart by status. A null response or any other status
 * becomes Failed with the retry message. The request and mapping run on Dispatchers.IO.
 */
package app.quiz.usecases

import androidx.annotation.StringRes
import app.quiz.model.QuizFinishStatus
import app.network.KotlinNetwork
import x.c.e.t.u.quiz.QuizFinishRequestMessage
import x.c.e.t.u.quiz.QuizFinishResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.features.quiz.R

class QuizFinishUseCase {

    sealed class FinishResult {
        class Finished(
            val status: QuizFinishStatus,
            val data: String,
            val certificateUrl: String
        ) : FinishResult()

        class Failed(@StringRes val errorText: Int) : FinishResult()
    }

    suspend fun fetch(appView: Int, goodAnswers: Int, badAnswers: Int) =
        withContext(Dispatchers.IO) {
            KotlinNetwork
                .createReceiver(
                    QuizFinishRequestMessage(
                        appView,
                        goodAnswers,
                        badAnswers
                    )
                )
                .responseOrNull(QuizFinishResponse::class.java)
                ?.run {
                    when (this.status) {

                        QuizFinishStatus.OK_QUIZ_FINISH,
                        QuizFinishStatus.LOW_RESULT_TO_AWARD,
                        QuizFinishStatus.AWARD_ALREADY_GRANTED -> {
                            // certificateUrl is read from the response through the run receiver,
                            // just like this.status and this.data.
                            FinishResult.Finished(
                                this.status,
                                this.data,
                                certificateUrl
                            )
                        }

                        else -> {
                            FinishResult.Failed(R.string.error_try_again)
                        }
                    }
                }
                ?: FinishResult.Failed(R.string.error_try_again)
        }
}
