/*
 * Checks a typed card number locally and registers it with the backend in two chained steps.
 * addCard raises the loading flag and sends a statement record through StatementSenderImpl. Only
 * when that record succeeds is the register request sent through the Downloader, whose callbacks
 * arrive on the Main dispatcher. Every failure path lowers the loading flag and shows a toast.
 * Only a response with status ALNOZA_CARD_OK stores the card in the profile and account store,
 * lowers the flag and fires the one-shot addCardEvents.
 */
package app.alnoza.card.add

import androidx.lifecycle.ViewModel
import app.addcar.AnalyticsEvent
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.trip.ActionRequest
import app.network.dashboard.CardStatus
import app.network.dashboard.EvlanorAlnozaRegisterCardRequestMessage as VitayRegisterCardRequestMessage
import app.network.dashboard.EvlanorAlnozaRegisterCardResponseMessage as VitayRegisterCardResponseMessage
import app.gps.model.AlnozaCard
import app.telemetry.statement.StatementRecord
import app.config.build.UserAccountStore
import app.config.build.UserProfileUpdater
import app.statement.sync.StatementSender
import app.statement.sync.StatementSenderImpl
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util4.showToast
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class AddAlnozaCardViewModel : ViewModel(), Downloader.Listener<VitayRegisterCardRequestMessage, VitayRegisterCardResponseMessage> {

    private val addCardEvents = SingleEvent<Unit>()
    private val loadingLiveData = StateLiveData(false)
    private val cardRequestTracker = StatementSenderImpl()

    private val requestClient = Downloader.Builder<VitayRegisterCardRequestMessage, VitayRegisterCardResponseMessage>(this)
        .withDispatcher(Dispatchers.Main)
        .build()

    /**
     * Returns a string resource id describing the first failed check, or null when the number is
     * valid. The order matters: the Luhn check runs before the prefix check, so a 16-digit number
     * starting with 7897 that fails Luhn gets the generic message. An empty string passes Luhn
     * with sum 0 and then gets the 7897 message.
     */
    fun validateCardNumber(cardNumber: String): Int? {
        return when {
            !cardNumber.isValidLuhn() -> R.string.alnoza_card_incorrect
            !cardNumber.startsWith("7897") -> R.string.alnoza_card_incorrect_7897
            // Non-digits reach this check because Character.digit turns them into -1 in the
            // checksum instead of failing it.
            !cardNumber.matches("[0-9]+".toRegex()) || cardNumber.length != 16 -> R.string.alnoza_card_incorrect
            else -> null
        }
    }

    fun getAddCardEvents(): SingleEvent<Unit> {
        return addCardEvents
    }

    fun getLoadingLiveData(): StateLiveData<Boolean> {
        return loadingLiveData
    }

    // Checksum counted from the right: the last digit and every second one before it are added as-is, the others doubled
    private fun String.isValidLuhn(): Boolean {
        // Positions are counted on the trimmed string, so surrounding spaces do not shift which
        // digits get doubled.
        val digits = this.trim()
        var doubledSum = 0
        var plainSum = 0
        for (i in digits.indices) {
            val digit = Character.digit(digits[i], 10)
            // The distance from the right end decides doubling. For "18", the 8 is at distance 0
            // and is added as 8. The 1 is at distance 1 and is doubled to 2. The total is 10, so
            // the number is valid.
            if ((digits.length - 1 - i) % 2 == 0) {
                plainSum += digit
            } else {
                doubledSum += digit * 2
                // A doubled digit of 5 or more is at least 10, and subtracting 9 equals adding its
                // two digits. For example, 7 doubles to 14, which becomes 5.
                if (digit >= 5) {
                    doubledSum -= 9
                }
            }
        }
        return (plainSum + doubledSum) % 10 == 0
    }

    /**
     * A server-side error and a network failure are handled the same way as a non-OK status.
     */
    override fun onCustomError(request: VitayRegisterCardRequestMessage, response: ProtobufMessage?) {
        showAddCardError()
    }

    override fun onNetworkFail(request: VitayRegisterCardRequestMessage) {
        showAddCardError()
    }

    override fun onSuccess(request: VitayRegisterCardRequestMessage, response: VitayRegisterCardResponseMessage) {
        // Only ALNOZA_CARD_OK counts as success. The profile and account flag are updated before
        // the event is posted, so listeners already see the card as stored.
        when (response.status) {
            CardStatus.ALNOZA_CARD_OK -> {
                UserProfileUpdater.updateAlnozaCard(AlnozaCard(request.cardNumber))
                AnalyticsEvent.newBuilder(3002)
                        .send()
                UserAccountStore.setUserEvlanor(true)
                loadingLiveData.value = false
                addCardEvents.post(Unit)
            }
            else -> {
                showAddCardError()
            }
        }
    }

    /**
     * Public and used by every failure path, so the spinner is never left on after an error. The
     * toast uses the application context.
     */
    fun showAddCardError() {
        loadingLiveData.value = false
        App.getContext().showToast(R.string.alnoza_add_card_fail_msg)
    }

    fun addCard(cardNumber: String) {
        // Set before the statement is sent. It is cleared only by a success or error callback, so
        // the spinner stays up for the whole chain.
        loadingLiveData.value = true

        // This replaces the tracker's callback on each call. The register request is built inside
        // onSuccess, so no card is registered when sending the statement fails.
        cardRequestTracker.setResultCallback(object : StatementSender.ResultCallback<ActionRequest> {
            override fun onSuccess(request: ActionRequest) {
                val message = VitayRegisterCardRequestMessage().apply {
                    this.cardNumber = cardNumber
                }
                requestClient.send(message)
            }

            override fun onFailure() {
                showAddCardError()
            }
        })
        // The statement carries the raw card number in its text as "card_id:<number>".
        cardRequestTracker.sendStatement(StatementRecord(StatementType.ALNOZA, "card_id:$cardNumber"))
    }

}
