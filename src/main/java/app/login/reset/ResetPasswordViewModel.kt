/*
 * Sends password-reset requests through a Downloader whose callbacks run on the main dispatcher
 * and reports the outcome through observable state. Each send sets loading to true, and each
 * callback sets it back to false. An invalid response posts false to resetSuccess. A valid one
 * posts true only when the request carried a password, so a token-only requestReset produces no
 * resetSuccess event. Network failures are handled as custom errors, and both fire completedEvent.
 */
package app.login.reset

import androidx.lifecycle.ViewModel
import app.network.downloader.Downloader
import app.network.login.ResetPasswordRequest
import app.network.login.TokenCheckResponse
import app.net.message.ProtobufMessage
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import kotlinx.coroutines.Dispatchers

class ResetPasswordViewModel : ViewModel(), Downloader.Listener<ResetPasswordRequest, TokenCheckResponse> {

    private val requestService = Downloader.Builder<ResetPasswordRequest, TokenCheckResponse>(this)
        .withTag("ResetPassword")
        .withDispatcher(Dispatchers.Main)
        .build()

    val loading = StateLiveData(false)

    val completedEvent = createSingleEvent()
    val resetSuccess: SingleEvent<Boolean> = SingleEvent()

    override fun onCleared() {
        super.onCleared()

        // Releases the downloader together with the view model.
        requestService.uninitialize()
    }

    override fun onSuccess(request: ResetPasswordRequest, response: TokenCheckResponse) {
        loading.value = false

        if (!response.valid) {
            resetSuccess.post(false)
            return
        }

        if (request.password.isNullOrEmpty()) {
            return
        }

        resetSuccess.post(true)
    }

    override fun onCustomError(request: ResetPasswordRequest, response: ProtobufMessage?) {
        loading.value = false
        completedEvent.postUnit()
    }

    override fun onNetworkFail(request: ResetPasswordRequest) {
        onCustomError(request, null)
    }

    fun requestReset(token: String) {
        loading.value = true
        requestService.send(ResetPasswordRequest(token))
    }

    fun changePassword(token: String, pass: String) {
        loading.value = true
        requestService.send(ResetPasswordRequest(token, pass))
    }
}
