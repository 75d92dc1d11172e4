/*
 * Lists the states of the quiz flow, from start through loading, retry, answering and finishing to
 * opening the certificate.
 */
package app.quiz2

import app.quiz.model.QuizAnswer

sealed class QuizAnswerState {
    object Initial : QuizAnswerState()
    object Loading : QuizAnswerState()
    object Retry : QuizAnswerState()
    object StartQuiz : QuizAnswerState()
    object Finished : QuizAnswerState()
    class Answered(val answer: QuizAnswer?) : QuizAnswerState()
    object OpenCertificate : QuizAnswerState()
}
