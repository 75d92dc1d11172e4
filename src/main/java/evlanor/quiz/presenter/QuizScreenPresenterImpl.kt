/*
 * Sits between a QuizScreenView and a QuizRequestPresenterImpl that it creates with itself as the
 * listener. Start and coupon actions show progress before sending, and every listener callback
 * hides progress before showing its result. Progress therefore stays up only until a reply
 * arrives. Submitting an answer changes no view state.
 */
package evlanor.quiz.presenter

import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.EvlanorQuizModel

class QuizScreenPresenterImpl(
    private val view: QuizScreenView
) : QuizScreenPresenter, QuizRequestPresenter.Listener {

    val requestPresenter = QuizRequestPresenterImpl(this)

    override fun startQuiz() {
        view.showProgress(true)
        requestPresenter.requestQuizStart()
    }

    override fun onRulesReceived(pool: Int, rulesUrl: String, model: EvlanorQuizModel) {
        view.showProgress(false)
        view.showRules(pool, rulesUrl, model)
    }

    override fun onLimitReached() {
        view.showProgress(false)
        view.showCouponResult(false)
    }

    /**
     * An inactive campaign is shown as an unsolved quiz result, not as a coupon result.
     */
    override fun onCampaignInactive() {
        view.showProgress(false)
        view.showQuizResult(false)
    }

    /**
     * Already granted and newly granted both show the coupon as received.
     */
    override fun onAlreadyGranted() {
        view.showProgress(false)
        view.showCouponResult(true)
    }

    override fun onCouponGranted() {
        view.showProgress(false)
        view.showCouponResult(true)
    }

    override fun onQuizResult(quizSolved: Boolean) {
        view.showProgress(false)
        view.showQuizResult(quizSolved)
    }

    override fun submitAnswer(setId: Int, id: Int, number: Int, isCorrect: Boolean) {
        requestPresenter.submitAnswer(setId, id, number, isCorrect)
    }

    override fun requestCoupon() {
        view.showProgress(true)
        requestPresenter.requestCoupon()
    }

    override fun initialize() {
        requestPresenter.initialize()
    }

    override fun uninitialize() {
        requestPresenter.uninitialize()
    }

}
