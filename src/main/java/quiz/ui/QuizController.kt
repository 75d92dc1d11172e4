/*
 * Callbacks through which quiz screens hand navigation and answers to the host.
 */
package quiz.ui

interface QuizController {
    fun onBeginQuiz()

    fun showFragment(fragment: BaseQuizFragment)

    fun onAnswer(answer: Boolean, questionNumber: Int)
}
