/*
 * Sends account deletion requests through a lazily built Downloader and acts on its callbacks. An
 * OK deletion status posts a NavigationEventMarker on the EventBus. Any other status is routed to
 * onNetworkFail, which in turn calls onCustomError, and that posts true to the single event.
 */
package app.profile.viewmodel

import androidx.lifecycle.ViewModel
import app.events2.EventBus
import app.events.navigation.NavigationEventMarker
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.DeleteAccountResponseMessage
import app.network.login.DeleteUserRequestMessage
import app.util2.SingleEvent
import kotlinx.coroutines.Dispatchers

class EmailVerificationViewModel: ViewModel(), Downloader.Listener<DeleteUserRequestMessage, DeleteAccountResponseMessage>{

    private val downloader by lazy {
        Downloader.Builder<DeleteUserRequestMessage, DeleteAccountResponseMessage>(this)
            .withDispatcher(Dispatchers.IO)
            .build()
    }

    private val successEvent = SingleEvent<Boolean>()

    fun getSuccessEvent() = successEvent

    fun submitRequest(request: DeleteUserRequestMessage) {
        downloader.send(request)
    }


    override fun onNetworkFail(request: DeleteUserRequestMessage) {
        // Passes a null response into the shared error handling.
        onCustomError(request, null)
    }

    override fun onSuccess(request: DeleteUserRequestMessage, response: DeleteAccountResponseMessage) {
        if (response.deleteAccountStatus == DeleteAccountResponseMessage.DeleteAccountStatus.OK) {
            EventBus.postEvent(NavigationEventMarker())
        } else {
            // Non-OK statuses take the same path as a network failure.
            onNetworkFail(request)
        }
    }

    override fun onCustomError(request: DeleteUserRequestMessage, response: ProtobufMessage?) {
        // Every failure path ends here, so true is posted for network failures and for non-OK
        // statuses alike.
        successEvent.post(true)
    }
}
