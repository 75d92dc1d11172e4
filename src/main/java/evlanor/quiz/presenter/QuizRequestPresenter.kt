/*
 * Contract for sending quiz start, coupon and answer-statistics requests. Its nested Listener is
 * how an implementation reports rules, quiz results and coupon outcomes back to the screen layer.
 */
package evlanor.quiz.presenter

import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.EvlanorQuizModel

interface QuizRequestPresenter {
    fun requestQuizStart()
    fun requestCoupon()
    fun submitAnswer(
        setId: Int,
        id: Int,
        number: Int,
        isCorrect: Boolean
    )

    fun initialize()
    fun uninitialize()

    interface Listener {
        fun onRulesReceived(pool: Int, rulesUrl: String, model: EvlanorQuizModel)
        fun onQuizResult(quizSolved: Boolean)
        fun onCouponGranted()
        fun onAlreadyGranted()
        fun onCampaignInactive()
        fun onLimitReached()
    }
}
