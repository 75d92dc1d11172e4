/*
 * Holds one answer option: its id, its text and whether it is correct.
 */
package app.quiz.model

data class QuizAnswer(
    val id: Long,
    val content: String,
    val isCorrect: Boolean
)
