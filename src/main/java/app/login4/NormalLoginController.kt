/*
 * Sends a login request with a nickname or email and a password through a Downloader, and turns
 * every reply or failure into a LoginResult2 for the callback. The controller is its own
 * Downloader listener, so results return through onSuccess, onCustomError and onNetworkFail.
 * Custom errors and network failures both become NETWORK_ERROR. Call release when done to
 * uninitialize the client.
 */
package app.login4

import app.account.LoginStatus
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.LoginRequestMessage
import app.network.login.LoginResponseMessage
import kotlinx.coroutines.Dispatchers

class NormalLoginController(private val callback: LoginModelCallback) : Downloader.Listener<LoginRequestMessage, LoginResponseMessage> {
    private val client: Downloader<LoginRequestMessage, LoginResponseMessage> =
        Downloader.Builder<LoginRequestMessage, LoginResponseMessage>(this).withTag("LoginNormal").withDispatcher(Dispatchers.Main).withDelays(5, 10).build()


    fun login(nickOrEmail: String, password: String, required: Boolean = true) {
        client.send(LoginRequestMessage(nickOrEmail, password, required))
    }

    override fun onCustomError(request: LoginRequestMessage, response: ProtobufMessage?) {
        callback.onNewLoginModel(LoginResult2(LoginError.NETWORK_ERROR))
    }

    override fun onNetworkFail(request: LoginRequestMessage) {
        callback.onNewLoginModel(LoginResult2(LoginError.NETWORK_ERROR))
    }

    override fun onSuccess(request: LoginRequestMessage, response: LoginResponseMessage) {
        // A missing status is ignored
        when (response.status) {
            // UNKNOWN is reported as a network error, with no user attached.
            LoginStatus.UNKNOWN ->callback.onNewLoginModel(LoginResult2(LoginError.NETWORK_ERROR))
            // Only OK passes the response user on; every other branch leaves user null.
            LoginStatus.OK ->callback.onNewLoginModel(LoginResult2(LoginError.OK, response.user))
            LoginStatus.LOGIN_WRONG ->callback.onNewLoginModel(LoginResult2(LoginError.LOGIN_WRONG))
            LoginStatus.PASSWORD_WRONG ->callback.onNewLoginModel(LoginResult2(LoginError.PASSWORD_WRONG))
            LoginStatus.ACTIVATION_ID_WRONG ->callback.onNewLoginModel(LoginResult2(LoginError.ACTIVATION_ID_WRONG))
        }
    }

    /**
     * The client is created once per controller and never rebuilt here, so call this after the
     * last login.
     */
    fun release(){
        client.uninitialize()
    }

}
