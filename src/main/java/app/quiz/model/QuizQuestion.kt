/*
 * Holds a question's id and text, together with its answer options.
 */
package app.quiz.model

data class QuizQuestion(
    val id: Long,
    val content: String,
    val answers: List<QuizAnswer>
)
