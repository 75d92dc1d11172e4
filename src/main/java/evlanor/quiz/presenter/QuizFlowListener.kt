/*
 * Callbacks by which the quiz screens report user actions and quiz progress to their host.
 */
package evlanor.quiz.presenter

interface QuizFlowListener {
    fun onQuizStarted()
    fun onRulesRequested()
    fun onAnswerSubmitted(
        setId: Int,
        id: Int,
        number: Int,
        isCorrect: Boolean
    )

    fun onQuizFinished()

    fun onRetryRequested()

    fun onQuizClosed()
}
