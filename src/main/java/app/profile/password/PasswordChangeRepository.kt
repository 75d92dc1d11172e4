/*
 * Tracks one profile update request through a state flow that observers read. submit sets Loading
 * and hands the request to a lazily built Downloader, which calls back into this listener. A
 * network failure becomes Error(NETWORK_ERROR), and a response becomes Success only when its
 * status is OK, otherwise Error with that status. dispose uninitializes the downloader and must be
 * called when the owner is torn down.
 */
package app.profile.password

import app.network.downloader.Downloader
import app.network.login.AccountStatusResponseMessage
import app.network.login.UpdateUserProfileRequest
import app.user.NetworkStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PasswordChangeRepository: Downloader.Listener<UpdateUserProfileRequest, AccountStatusResponseMessage> {

    private val mutableState = MutableStateFlow<PasswordChangeState>(PasswordChangeState.Idle)

    val state: StateFlow<PasswordChangeState> = mutableState

    /**
     * Lazy, so the downloader is first built by the first submit or dispose call.
     */
    private val requester: Downloader<UpdateUserProfileRequest, AccountStatusResponseMessage> by lazy {
        Downloader.Builder(this)
            .withDispatcher(Dispatchers.IO)
            .withDelays(5, 10)
            .build()
    }

    override fun onNetworkFail(request: UpdateUserProfileRequest) {
        mutableState.value = PasswordChangeState.Error(NetworkStatus.NETWORK_ERROR)
    }

    override fun onSuccess(request: UpdateUserProfileRequest, response: AccountStatusResponseMessage) {
        // Success and Error both carry the server status, so observers can tell which non-OK
        // status occurred.
        mutableState.value = when(response.status) {
            NetworkStatus.OK -> {
                PasswordChangeState.Success(response.status)
            }
            else -> {
                PasswordChangeState.Error(response.status)
            }
        }
    }

    fun submit(request: UpdateUserProfileRequest) {
        // Loading is set before sending, so it shows even if a callback follows quickly.
        mutableState.value = PasswordChangeState.Loading
        requester.send(request)
    }

    fun dispose() {
        requester.uninitialize()
    }

    sealed class PasswordChangeState {
        data class Success(val responseStatus: NetworkStatus) : PasswordChangeState()
        data class Error(val responseStatus: NetworkStatus) : PasswordChangeState()
        object Loading: PasswordChangeState()
        object Idle: PasswordChangeState()
    }
}
