/*
 * Sends the quiz's network requests through one Downloader and turns its callbacks into
 * QuizRequestPresenter.Listener calls. Quiz start, coupon and answer-statistics sends return at
 * once. Results arrive later, either in onSuccess, which picks the listener method from the
 * response type and its grant status, or in the two failure callbacks, which share notifyFailure.
 * uninitialize forwards to the downloader's own uninitialize.
 */
package evlanor.quiz.presenter

import app.events2.LastLocationStore
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.coupon.CountResponse
import app.network.coupon.CoffeeForWinnersGetQuizRequestMessage
import app.network.coupon.CoffeeForWinnersQuizSolvedRequestMessage
import app.network.coupon.CoffeeForWinnersStatisticalDataRequestMessage
import app.network.coupon.RegulationResponse
import app.network.coupon.StatusResponse
import x.c.e.t.u.quiz.grant.GrantStatus
import app.util4.toCoordinates
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.Answer
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.EvlanorQuizModel
import pl.lorletix.pelnodex.mobi.android.dashboard.coupons.quiz.model.Question

class QuizRequestPresenterImpl(
    private val listener: QuizRequestPresenter.Listener
) : QuizRequestPresenter, Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Only these three response classes are registered. onSuccess branches on two of them, so a
     * CountResponse reaches it but triggers no listener call.
     */
    private val requestHandler = Downloader.Builder(this)
        .withResponseClasses(StatusResponse::class.java, RegulationResponse::class.java, CountResponse::class.java)
        .build()

    // Sample quiz with placeholder questions; not used.
    private fun createDemoModel(): EvlanorQuizModel {
        val answers = mutableListOf<Answer>()
        answers += Answer("text nr 1", false)
        answers += Answer("text nr 2", true)
        answers += Answer("text nr 3", false)
        val questions = mutableListOf<Question>()
        questions += Question(1, "Question nr 1", answers)
        questions += Question(2, "Question nr 2", answers)
        questions += Question(3, "Question nr 3", answers)
        return EvlanorQuizModel(1, questions)
    }

    /**
     * A failed quiz fetch reports an unsolved result and a failed coupon request reports a solved
     * one. Failures of answer-statistics requests match neither branch and are dropped.
     */
    private fun notifyFailure(request: ProtobufRequest) {
        when (request) {
            is CoffeeForWinnersGetQuizRequestMessage ->
                listener.onQuizResult(false)
            is CoffeeForWinnersQuizSolvedRequestMessage ->
                listener.onQuizResult(true)
        }
    }

    override fun requestQuizStart() {
        requestHandler.send(CoffeeForWinnersGetQuizRequestMessage())
    }

    override fun requestCoupon() {
        requestHandler.send(CoffeeForWinnersQuizSolvedRequestMessage())
    }

    override fun submitAnswer(
        setId: Int,
        id: Int,
        number: Int,
        isCorrect: Boolean
    ) {
        // The timestamp is in epoch milliseconds, taken when the answer is sent rather than when a
        // response arrives.
        val request = CoffeeForWinnersStatisticalDataRequestMessage(
            setId,
            id,
            number,
            isCorrect,
            System.currentTimeMillis()
        )
        // Coordinates are attached only when a best location is known; otherwise the request is
        // sent without them.
        LastLocationStore.bestLocation?.apply {
            request.coordinates = this.toCoordinates()
        }
        requestHandler.send(request)
    }

    override fun onCustomError(req: ProtobufRequest, response: ProtobufMessage?) {
        notifyFailure(req)
    }

    override fun onNetworkFail(req: ProtobufRequest) {
        notifyFailure(req)
    }

    override fun onSuccess(req: ProtobufRequest, res: ProtobufMessage) {
        if (res is RegulationResponse) {
            // For this response, both limit statuses still lead to the rules, unlike in the
            // StatusResponse branch below.
            val grantStatus = GrantStatus.fromValue(res.status)
            when (grantStatus) {
                GrantStatus.OK,
                GrantStatus.DAILY_LIMIT_REACHED,
                GrantStatus.TOTAL_LIMIT_REACHED ->
                    // the quiz model is not built from the response yet, so this always throws
                    listener.onRulesReceived(res.couponsPool, res.regulationUrl, TODO())
                GrantStatus.ALREADY_GRANTED ->
                    listener.onAlreadyGranted()
                GrantStatus.CAMPAIGN_INACTIVE ->
                    listener.onCampaignInactive()
                else -> {
                }
            }
        } else if (res is StatusResponse) {
            // OK grants the coupon and either limit status maps to onLimitReached. Statuses not
            // listed, in either branch, produce no listener call, so a caller waiting for a reply
            // gets none.
            val grantStatus = GrantStatus.fromValue(res.status)
            when (grantStatus) {
                GrantStatus.OK ->
                    listener.onCouponGranted()
                GrantStatus.DAILY_LIMIT_REACHED,
                GrantStatus.TOTAL_LIMIT_REACHED ->
                    listener.onLimitReached()
                GrantStatus.ALREADY_GRANTED ->
                    listener.onAlreadyGranted()
                GrantStatus.CAMPAIGN_INACTIVE ->
                    listener.onCampaignInactive()
                else -> {
                }
            }
        }
    }

    override fun initialize() {

    }

    /**
     * initialize does nothing, so this call is the only lifecycle step that has an effect.
     */
    override fun uninitialize() {
        requestHandler.uninitialize()
    }

}
