/*
 * Registers an account by email, password and nick with one Downloader request and reports the
 * outcome as a RegisterModel. register builds the request, attaches the statement types and sends
 * it. The class, as the Downloader's own listener, then answers through onSuccess, onCustomError
 * or onNetworkFail. Only an OK status fills the ids and credentials. Other server statuses map to
 * the same-named RegistrationStatus, while UNKNOWN, custom errors and network failures become
 * NETWORK_ERROR. release uninitializes the Downloader.
 */
package app.auth.register

import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.RegistrationRequestMessage
import app.network.login.RegistrationResponseMessage
import app.account.ProfileEditStatus.*
import pl.lorletix.libraries.network.model.bigdata.StatementType
import kotlinx.coroutines.Dispatchers

class RegisterNormalClient (
        val callback : RegisterCallback

) : Downloader.Listener<RegistrationRequestMessage, RegistrationResponseMessage> {

    /**
     * The builder receives this mid-construction; callback is safe to use because constructor
     * properties initialize first.
     */
    private val client = Downloader.Builder<RegistrationRequestMessage, RegistrationResponseMessage>(this)
            .withTag("registerNormal")
            .withDelays(5, 10)
            .withDispatcher(Dispatchers.Main)
            .build()

    fun register(email: String, password: String, nick: String, statementTypes: List<StatementType>, urlReferrer: String?) {
        val request = RegistrationRequestMessage(email, password, nick, urlReferrer)
        // Statement types are added after construction but before send, so they travel with the
        // request.
        request.addStatementTypes(statementTypes)

        client.send(request)
    }

    /**
     * The possibly null response is not read; the caller sees only NETWORK_ERROR.
     */
    override fun onCustomError(request: RegistrationRequestMessage, response: ProtobufMessage?) {
        callback.onResult(model = RegisterModel(status = RegistrationStatus.NETWORK_ERROR))

    }

    override fun onNetworkFail(request: RegistrationRequestMessage) {
        callback.onResult(model = RegisterModel(status = RegistrationStatus.NETWORK_ERROR))
    }



    override fun onSuccess(request: RegistrationRequestMessage, response: RegistrationResponseMessage) {
        when (response.status){
            UNKNOWN -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.NETWORK_ERROR)) }
            OK -> {
                // A non-blank value from the response replaces the requested nick
                val token = response.token
                // For example, a null, empty or whitespace token keeps request.nick, while token
                // "abc" gives nick "abc".
                val nick = if (token.isNullOrBlank()) request.nick else token

                // userId and activationId come from the response, password and email are echoed
                // from the request, and installReferrer keeps its default.
                callback.onResult(model = RegisterModel(
                        status = RegistrationStatus.OK,
                        userId = response.userId,
                        activationId = response.activationId,
                        nick = nick,
                        password = request.password,
                        email = request.email))
            }
            NICK_DIRTY -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.NICK_DIRTY)) }
            NICK_BUSY -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.NICK_BUSY)) }
            NICK_WRONG -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.NICK_WRONG)) }
            EMAIL_BUSY -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.EMAIL_BUSY)) }
            EMAIL_WRONG -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.EMAIL_WRONG)) }
            PASSWORD_WRONG -> { callback.onResult(model = RegisterModel(status = RegistrationStatus.PASSWORD_WRONG)) }
        }
    }



    fun release() {
        client.uninitialize()
    }
}
