/*
 * Runs email, social and silent logins and reports each outcome to whichever callback interfaces
 * the supplied listener implements. A login first authenticates through Auth and stores the
 * returned tokens in Tokens. It then sends a start-app request that builds a User2 from token
 * claims, UserAccountStore and the server response. If no user comes back, the tokens are cleared
 * again. The unauthorized subscription made by initUnauthorizedListener lives in eventBus until
 * destroy removes it.
 */
package app.login4

import android.content.Context
import app.auth.token.TokenHolder
import app.config.build.AdvertisingId
import app.config.build.UserAccountStore
import app.events2.EventBus
import app.events2.EventReceiver
import app.login2.AuthType
import app.network.KotlinNetwork
import app.network.login.ProfileResponse
import app.network.login.StartAppRequest
import app.permission.PermissionChecker
import app.token.fetch.TokenFetcherRegistry
import app.user.User2
import login.oauth.Auth
import login.oauth.FailedLogin
import login.oauth.LoginResponseModel
import pl.lorletix.libraries.login.auth.LoginModel
import pl.lorletix.libraries.login.auth.LoginSocialMediaModel
import pl.lorletix.libraries.login.auth.jwt.Tokens
import social.share.SocialShareStatus
import x.c.e.b.summary.NotificationChannelType

class LoginStartApp(listener: Any, private val context: Context) {

    /**
     * Each cast yields null when the listener lacks that interface. Results meant for a missing
     * callback are then dropped silently, and one object implementing both interfaces receives
     * both kinds.
     */
    private val listener: LoginModelCallback? = listener as? LoginModelCallback
    private val socialListener: LoginSocialCallback? = listener as? LoginSocialCallback

    private val eventBus = EventReceiver()
    private val channelStates = PermissionChecker()

    /**
     * The account type is stored as an ordinal and mapped back here. It is read afresh on every
     * call, so it follows whatever the store holds at that moment.
     */
    private fun resolveAuthType(): AuthType = AuthType.fromOrdinal(UserAccountStore.getAccountType())

    /**
     * Collects device, push and permission state and posts it with the user id. It returns null
     * when the response cannot be read, and every caller treats that as a failure.
     */
    private suspend fun startAppRequest(authType: AuthType, accessToken: String? = null): User2? {
        val advertisingId = AdvertisingId.getAdvertisingId(context)
        val gcmToken = TokenFetcherRegistry.tokenFetcher?.fetchToken().orEmpty()
        val isNotification = NotificationChannelType.PUSH_NOTIFICATION_CHANNEL.isEnabled(context)
        val notificationChannelStates = channelStates.getPermissionStatuses(context)

        val tokenHolder = EventBus.getRetainedOfType(TokenHolder::class.java)
        // With no retained holder, userId, nick and email all come from UserAccountStore. A claim
        // id that is not numeric also falls back to the stored id.
        val claims = tokenHolder?.claims
        // the user id from the token claims wins over the stored one
        val userId = claims?.userId?.toLongOrNull() ?: UserAccountStore.getUserId()

        val startAppRequest = StartAppRequest(userId, accessToken, gcmToken, advertisingId,
            isNotification, notificationChannelStates
        )
        val response = KotlinNetwork.createReceiver(startAppRequest).responseOrNull<ProfileResponse>() ?: return null

        val nick = claims?.name ?: UserAccountStore.getNick()
        val email = claims?.login ?: UserAccountStore.getEmail()
        // The phone number comes only from the server response, never from claims or the store.
        val phone = response.phoneNumber

        return User2().apply {
            // activationId takes the server's userId, while userDb.userId keeps the locally
            // resolved id.
            activationId = response.userId
            userDb.userId = userId
            userDb.nick = nick
            userDb.email = email
            userDb.phoneNumber = phone
            userDb.gcm = response.fcmToken
            userDb.advertisingId = response.googleAdvertisingId
            userDb.authenticationType = authType.ordinal
            userDb.isEnabled = UserAccountStore.isUserEvlanor()
        }
    }

    /**
     * On UNAUTHORIZED the stored account type picks the channel: EMAIL accounts get PASSWORD_WRONG
     * on the login callback, and every other type gets TOKEN_ERROR on the social callback.
     */
    fun initUnauthorizedListener() {
        eventBus.subscribeSuspendTo(SocialShareStatus::class.java, false) { status ->
            when (status) {
                SocialShareStatus.UNAUTHORIZED -> if (resolveAuthType() == AuthType.EMAIL) {
                    listener?.onNewLoginModel(LoginResult2(LoginError.PASSWORD_WRONG))
                } else {
                    socialListener?.onNewLoginSocial(LoginSocialModel(LoginSocialStatus.TOKEN_ERROR))
                }
                SocialShareStatus.SOCIAL_MEDIA_NOT_FOUND ->
                    socialListener?.onNewLoginSocial(LoginSocialModel(LoginSocialStatus.NOT_SOCIAL_MEDIA_USER))
                else -> Unit
            }
        }
    }

    suspend fun login(email: String, pass: String) {
        val loginResponse = Auth.login(LoginModel(email, pass, AuthType.EMAIL))
        // Any result that is not a LoginResponseModel is reported as a wrong password, not as a
        // network error.
        if (loginResponse !is LoginResponseModel) {
            listener?.onNewLoginModel(LoginResult2(LoginError.PASSWORD_WRONG))
            return
        }
        Tokens.setTokens(loginResponse)
        val user = startAppRequest(AuthType.EMAIL, loginResponse.accessTokenValue)
        // Tokens are kept only when a user was built and a listener exists to take it. Otherwise
        // they are cleared and NETWORK_ERROR is reported.
        if (user != null && listener != null) {
            listener.onNewLoginModel(LoginResult2(user))
        } else {
            Tokens.clearTokens()
            listener?.onNewLoginModel(LoginResult2(LoginError.NETWORK_ERROR))
        }
    }

    /**
     * Sends no access token. A null response reports nothing to either callback.
     */
    suspend fun loginSilent() {
        val authType = resolveAuthType()
        startAppRequest(authType)?.let { user ->
            if (resolveAuthType() == AuthType.EMAIL) {
                listener?.onNewLoginModel(LoginResult2(user))
            } else {
                socialListener?.onNewLoginSocial(LoginSocialModel(user))
            }
        }
    }

    suspend fun loginSocial(authType: AuthType, token: String) {
        val loginResponse = Auth.loginSocial(authType, LoginSocialMediaModel(token))
        when (loginResponse) {
            null -> {
                socialListener?.onNewLoginSocial(LoginSocialModel(LoginSocialStatus.NETWORK_ERROR))
                return
            }
            is FailedLogin -> {
                // A reason of 404 means an unknown social user. Any other reason, for example 401,
                // becomes TOKEN_ERROR.
                if (loginResponse.reason == 404) {
                    socialListener?.onNewLoginSocial(LoginSocialModel(LoginSocialStatus.SOCIAL_USER_WRONG))
                } else {
                    socialListener?.onNewLoginSocial(LoginSocialModel(LoginSocialStatus.TOKEN_ERROR))
                }
                return
            }
        }
        // Any other non-null result type ends the call with no callback at all.
        if (loginResponse !is LoginResponseModel) return

        Tokens.setTokens(loginResponse)
        val user = startAppRequest(authType, loginResponse.accessTokenValue)
        if (user != null && socialListener != null) {
            socialListener.onNewLoginSocial(LoginSocialModel(user))
        } else {
            Tokens.clearTokens()
            socialListener?.onNewLoginSocial(LoginSocialModel(LoginSocialStatus.NETWORK_ERROR))
        }
    }

    /**
     * Authenticates the same way as login but only stores the tokens. It makes no start-app
     * request and sends no success callback.
     */
    suspend fun setRegisterToken(email: String, pass: String) {
        val loginResponse = Auth.login(LoginModel(email, pass, AuthType.EMAIL))
        if (loginResponse !is LoginResponseModel) {
            listener?.onNewLoginModel(LoginResult2(LoginError.PASSWORD_WRONG))
            return
        }
        Tokens.setTokens(loginResponse)
    }

    /**
     * Removes the subscription made by initUnauthorizedListener. Without this call, status events
     * keep reaching the listeners.
     */
    fun destroy() {
        eventBus.unsubscribeAll()
    }
}
