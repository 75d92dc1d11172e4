/*
 * Checks whether a nick is acceptable for an email by sending one request through a Downloader and
 * turning the answer into a NickModel for the callback. The class is its own Downloader listener,
 * so checkNick starts the exchange and onSuccess, onCustomError or onNetworkFail ends it. Custom
 * errors, network failures and an UNKNOWN server status all become NETWORK_ERROR, and only OK
 * carries a nick. Call release when no more checks are needed.
 */
package app.auth.nick

import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.CheckNickRequestMessage
import app.network.login.CheckNickResponseMessage
import app.account.NickStatus.*
import kotlinx.coroutines.Dispatchers

class NickChecker (
        val callback: NickCallback
) : Downloader.Listener<CheckNickRequestMessage, CheckNickResponseMessage>{


    /**
     * The builder gets this before construction finishes; callback is already set because
     * constructor properties initialize before this initializer.
     */
    private val client : Downloader<CheckNickRequestMessage, CheckNickResponseMessage> = Downloader.Builder<CheckNickRequestMessage, CheckNickResponseMessage>(this)
            .withTag("checkNick")
            .withDispatcher(Dispatchers.Main)
            .withDelays(5, 10)
            .build()

    fun checkNick(nick: String, email: String) {
        val request = CheckNickRequestMessage(email = email, nick = nick)
        client.send(request)
    }

    override fun onCustomError(request: CheckNickRequestMessage, response: ProtobufMessage?) {
        callback.onResult(NickModel(nick = null, status = NickStatus.NETWORK_ERROR))
    }

    override fun onNetworkFail(request: CheckNickRequestMessage) {
        callback.onResult(NickModel(nick = null, status = NickStatus.NETWORK_ERROR))
    }

    override fun onSuccess(request: CheckNickRequestMessage, response: CheckNickResponseMessage) {
        // Bare names are entries of the imported app.account.NickStatus; qualified NickStatus
        // values belong to this package's enum.
        when (response.status) {
            UNKNOWN -> { callback.onResult(NickModel(nick = null, status = NickStatus.NETWORK_ERROR)) }

            OK -> { callback.onResult(NickModel(nick = request.nick, status = NickStatus.OK)) }
            BUSY -> { callback.onResult(NickModel(nick = null, status = NickStatus.BUSY)) }
            NICK_WRONG -> { callback.onResult(NickModel(nick = null, status = NickStatus.NICK_WRONG)) }
            NICK_DIRTY -> { callback.onResult(NickModel(nick = null, status = NickStatus.NICK_DIRTY)) }
        }
    }

    fun release() {
        client.uninitialize()
    }
}
