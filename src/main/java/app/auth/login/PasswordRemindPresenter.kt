/*
 * Sends a password-reminder request for a nick or email through a Downloader and reports each
 * outcome to the callback as one PasswordRemindStatus. remind starts a request and cancel
 * uninitializes the Downloader. Network failures and custom errors both become NETWORK_ERROR,
 * while server statuses are translated in onSuccess.
 */
package app.auth.login

import app.account.LoginCheckStatus
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.PasswordRemainderResponseMessage
import app.network.login.PasswordReminderRequestMessage
import kotlinx.coroutines.Dispatchers

class PasswordRemindPresenter(val callback: StatusCallback) : Downloader.Listener<PasswordReminderRequestMessage, PasswordRemainderResponseMessage> {

    /**
     * One Downloader, with this presenter as its listener and built with the Main dispatcher,
     * serves every remind call.
     */
    private val request: Downloader<PasswordReminderRequestMessage, PasswordRemainderResponseMessage> = Downloader.Builder(this)
            .withTag("passwordRemind")
            .withDelays(5, 10)
            .withDispatcher(Dispatchers.Main)
            .build()

    override fun onCustomError(request: PasswordReminderRequestMessage, response: ProtobufMessage?) {
        callback.onStatus(PasswordRemindStatus.NETWORK_ERROR)
    }

    fun cancel() {
        request.uninitialize()
    }

    override fun onNetworkFail(request: PasswordReminderRequestMessage) {
        callback.onStatus(PasswordRemindStatus.NETWORK_ERROR)
    }

    override fun onSuccess(request: PasswordReminderRequestMessage, response: PasswordRemainderResponseMessage) {
        when (response.status) {
            // An UNKNOWN server status is reported exactly like a failed connection.
            LoginCheckStatus.UNKNOWN -> callback.onStatus(PasswordRemindStatus.NETWORK_ERROR)
            LoginCheckStatus.OK -> callback.onStatus(PasswordRemindStatus.OK)
            LoginCheckStatus.LOGIN_WRONG -> callback.onStatus(PasswordRemindStatus.LOGIN_WRONG)
            LoginCheckStatus.USER_IS_FB -> callback.onStatus(PasswordRemindStatus.USER_IS_SOCIAL)
            // a missing or other status is ignored
            else -> {}
        }
    }

    fun remind(nickOrEmail: String) {
        // The input is passed on unchanged, with no trimming or validation here.
        val message = PasswordReminderRequestMessage(nickOrEmail)
        request.send(message)
    }
}
