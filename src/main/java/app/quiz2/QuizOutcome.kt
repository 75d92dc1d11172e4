/*
 * Lists every possible quiz result, including pending and unknown ones.
 */
package app.quiz2

sealed class QuizOutcome {
    object Award : QuizOutcome()
    object NoAward : QuizOutcome()
    object Retry : QuizOutcome()
    object Pending : QuizOutcome()
    object Unknown : QuizOutcome()
}
