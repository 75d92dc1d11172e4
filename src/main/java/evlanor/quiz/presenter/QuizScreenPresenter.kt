/*
 * Screen-level actions a quiz view calls: start, answer reporting, coupon request and lifecycle.
 */
package evlanor.quiz.presenter

interface QuizScreenPresenter {
    fun startQuiz()

    fun submitAnswer(setId: Int, id: Int, number: Int, isCorrect: Boolean)

    fun requestCoupon()

    fun initialize()

    fun uninitialize()
}
