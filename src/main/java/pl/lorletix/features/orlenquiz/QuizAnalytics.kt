/*
 * Collects one quiz session and sends it as statistics. An entry callback starts a fresh session
 * with its promotion type and last known location. Answers and the accepted set are then added in
 * turn, and send() posts the whole session through Downloader.
 */
package pl.lorletix.features.orlenquiz

import androidx.annotation.Keep

import app.events2.LastLocationStore
import app.network.downloader.Downloader
import app.net.message.ProtobufMessage

import messages.zipper.Answer2
import messages.zipper.PromotionType
import messages.zipper.QuizSession
import messages.zipper.ZipRidingQuizStatisticsRequest

import pl.lorletix.libraries.network.model.Coordinates

import quiz.entry.QuizEntryCallbacks

@Keep
object QuizAnalytics : QuizEntryCallbacks {

    /**
     * Holds an UNKNOWN session until an entry callback replaces it.
     */
    private var model = QuizSession(PromotionType.UNKNOWN, null)

    private fun setEntryType(entryType: PromotionType) {
        val coordinates = LastLocationStore.bestLocation?.let {
            Coordinates(it.latitude, it.longitude)
        }
        // Replaces the whole session, so answers from an earlier entry are dropped.
        model = QuizSession(entryType, coordinates)
    }

    fun addAnswer(questionId: Int, answerIndex: Int, timeSpent: Long) {
        model.answers.add(Answer2(questionId, answerIndex, timeSpent))
    }

    override fun onEnterFromBanner() {
        setEntryType(PromotionType.BANNER)
    }

    override fun onEnterFromCoupon() {
        setEntryType(PromotionType.COUPON)
    }

    override fun onEnterFromDashboardNotification() {
        setEntryType(PromotionType.NOTIFICATION)
    }

    override fun onEnterFromPush() {
        setEntryType(PromotionType.PUSH)
    }

    fun onTermsAccepted(setId: Int) {
        model.isFinished = true
        // The set id is stored in the score field.
        model.score = setId
    }

    fun send() {
        // Fills coordinates taken at send time when none were known at entry.
        if (model.coordinates == null) {
            model.coordinates = LastLocationStore.bestLocation?.let {
                Coordinates(it.latitude, it.longitude)
            }
        }

        // send() does not reset the model, so calling it twice sends the same answers again.
        val request = ZipRidingQuizStatisticsRequest(model)

        Downloader.Builder(SendCallback()).withDelays(5, 10, 15).build().send(request)
    }

    // The outcome of sending the statistics is ignored.
    private class SendCallback : Downloader.Listener<ZipRidingQuizStatisticsRequest, ProtobufMessage> {
        override fun onSuccess(request: ZipRidingQuizStatisticsRequest, response: ProtobufMessage) {

        }

        override fun onCustomError(request: ZipRidingQuizStatisticsRequest, response: ProtobufMessage?) {

        }

        override fun onNetworkFail(request: ZipRidingQuizStatisticsRequest) {

        }

    }
}
