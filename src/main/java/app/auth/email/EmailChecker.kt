/*
 * Sends an email address to the server through a Downloader that calls back into this class as its
 * listener, and turns the outcome into an EmailModel for the callback. check starts a request, and
 * onSuccess, onNetworkFail or onCustomError then handle the reply. Each handler gets the original
 * request, so the address is echoed back unchanged. Network failures, custom errors and an UNKNOWN
 * server status all become NETWORK_ERROR.
 */
package app.auth.email

import app.account.SignUpStatus
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.CheckEmailRequest
import app.network.login.CheckEmailResponseMessage
import kotlinx.coroutines.Dispatchers

/**
 * Asks the server about the state of an email address and reports
 * the result to the callback.
 */
class EmailChecker(val callback: EmailCallback) :
	Downloader.Listener<CheckEmailRequest, CheckEmailResponseMessage> {

	/**
	 * The sender is built in the initializer with this object as its listener, so check can be
	 * called as soon as the checker exists.
	 */
	private val sender: Downloader<CheckEmailRequest, CheckEmailResponseMessage> = Downloader.Builder(this)
		.withTag("checkNick")
		.withDispatcher(Dispatchers.Main)
		.withDelays(5, 10)
		.build()

	fun check(email: String) {
		sender.send(CheckEmailRequest(email))
	}

	fun dispose() {
		sender.uninitialize()
	}

	override fun onNetworkFail(request: CheckEmailRequest) {
		callback.onResult(
				EmailModel(
						request.email,
						EmailStatus.NETWORK_ERROR
				)
		)
	}

	override fun onSuccess(request: CheckEmailRequest, response: CheckEmailResponseMessage) {
		// The five listed statuses map one-to-one onto EmailStatus values. Any other status falls
		// into the else branch, and the callback is never called for that request.
		when (response.getStatus()) {
			SignUpStatus.UNKNOWN -> {
				callback.onResult(
						EmailModel(
								request.email,
								EmailStatus.NETWORK_ERROR
						)
				)
			}
			SignUpStatus.OK -> {
				callback.onResult(
						EmailModel(
								request.email,
								EmailStatus.OK
						)
				)
			}
			SignUpStatus.BUSY_NORMAL_USER -> {
				callback.onResult(
						EmailModel(
								request.email,
								EmailStatus.BUSY_NORMAL_USER
						)
				)
			}
			SignUpStatus.BUSY_SOCIAL_MEDIA_USER -> {
				callback.onResult(
						EmailModel(
								request.email,
								EmailStatus.BUSY_SOCIAL_MEDIA_USER
						)
				)
			}
			SignUpStatus.EMAIL_WRONG -> {
				callback.onResult(
						EmailModel(
								request.email,
								EmailStatus.EMAIL_WRONG
						)
				)
			}
			else -> {}
		}
	}

	override fun onCustomError(request: CheckEmailRequest, response: ProtobufMessage?) {
		callback.onResult(
				EmailModel(
						request.email,
						EmailStatus.NETWORK_ERROR
				)
		)
	}
}
