/*
 * Groups one quiz's questions with its app view code and its quiz type.
 */
package app.quiz.model

data class QuizQuestionSet(
    val appView: Int,
    val questions: List<QuizQuestion>,
    val type: QuizType
)
