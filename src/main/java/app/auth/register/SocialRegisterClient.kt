/*
 * Registers an account from a social access token and a nick with one Downloader request, then
 * reports a RegisterSocialModel to the callback. registerSocial passes every input, including
 * statements and the referrer, straight into the request constructor and sends it. The class, as
 * the Downloader's own listener, then gets onSuccess, onCustomError or onNetworkFail. Server
 * statuses map to RegisterSocialStatus values, and UNKNOWN, custom errors and network failures are
 * reported as NETWORK_ERROR. release uninitializes the Downloader.
 */
package app.auth.register

import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.login.RegistrationSocialMediaRequestMessage
import app.network.login.RegistrationSocialMediaResponseMessage
import app.account.SocialRegistrationStatus.*
import pl.lorletix.libraries.network.model.bigdata.StatementType
import kotlinx.coroutines.Dispatchers

class SocialRegisterClient (
        val callback: SocialCallback
) : Downloader.Listener<RegistrationSocialMediaRequestMessage, RegistrationSocialMediaResponseMessage> {

    /**
     * The builder receives this mid-construction; callback is already set because constructor
     * properties initialize first.
     */
    private val client = Downloader.Builder<RegistrationSocialMediaRequestMessage, RegistrationSocialMediaResponseMessage>(this)
            .withTag("socialRegister")
            .withDelays(5, 10)
            .withDispatcher(Dispatchers.Main)
            .build()

    fun registerSocial(accessToken: String, nick: String,type: Int,
                       statements: List<StatementType>,
                       urlReferrer: String?) {

        // Statements go into the constructor here, while RegisterNormalClient adds them after
        // construction.
        val request = RegistrationSocialMediaRequestMessage(
                accessToken,
                nick,
                type,
                statements,
                urlReferrer
        )
        client.send(request)
    }

    /**
     * The response argument is not read, so any custom error reaches the caller as NETWORK_ERROR.
     */
    override fun onCustomError(request: RegistrationSocialMediaRequestMessage, response: ProtobufMessage?) {
        callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NETWORK_ERROR))
    }

    override fun onNetworkFail(request: RegistrationSocialMediaRequestMessage) {
        callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NETWORK_ERROR))
    }

    override fun onSuccess(request: RegistrationSocialMediaRequestMessage, response: RegistrationSocialMediaResponseMessage) {
        when (response.status){
            UNKNOWN -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NETWORK_ERROR)) }
            // On OK, token and nick are echoed from the request and only the ids come from the
            // response; email keeps its empty default.
            OK -> { callback.onResult(model = RegisterSocialModel(
                    status = RegisterSocialStatus.OK,
                    token = request.socialToken,
                    userId = response.userId,
                    activationId = response.activationId,
                    nick = request.nick))
            }
            NICK_DIRTY -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NICK_DIRTY)) }
            NICK_BUSY -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NICK_BUSY)) }
            NICK_WRONG -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NICK_WRONG)) }
            EMAIL_BUSY -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NICK_DIRTY)) }
            SOCIAL_MEDIA_ID_BUSY -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.SOCIAL_MEDIA_ID_BUSY)) }
            TOKEN_ERROR -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.TOKEN_ERROR)) }
            NO_EMAIL_ACCESS -> { callback.onResult(model = RegisterSocialModel(status = RegisterSocialStatus.NO_EMAIL_ACCESS)) }
        }
    }



    /**
     * The Downloader is built once per instance, and nothing here rebuilds it after uninitialize.
     */
    fun release() {
        client.uninitialize()
    }
}
