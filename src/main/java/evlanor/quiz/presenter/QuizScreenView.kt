/*
 * Display operations the screen presenter drives: progress, rules with the quiz model, quiz and
 * coupon results, integer messages and network errors.
 */
package evlanor.quiz.presenter

import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.EvlanorQuizModel

interface QuizScreenView {
    fun showMessage(message: Int)
    fun showProgress(show: Boolean)
    fun showRules(pool: Int, rulesUrl: String, model: EvlanorQuizModel)
    fun showQuizResult(quizSolved: Boolean)
    fun showCouponResult(couponReceived: Boolean)
    fun showNetworkError()
}
