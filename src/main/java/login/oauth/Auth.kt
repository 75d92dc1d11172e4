/*
 * Sends the app's login-related HTTP requests to an auth server and turns the replies into
 * AuthResult values or OAuth2 token results. Every public call first resolves the server address
 * from preferences, then sends a coroutine-suspending request with the app's User-Agent header.
 * Successful string bodies are parsed with one shared Gson instance. On a 401 or 404 the methods
 * return FailedLogin with that code and, for the login calls, post a SocialShareStatus event.
 * Other failures are only logged and yield null.
 */
package login.oauth

import app.login2.AuthType
import app.events2.EventBus
import social.share.SocialShareStatus
import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import app.network.login.UserAgentFactory
import app.gps.model.IpAddressResponse
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.coroutines.awaitStringResponseResult
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import javax.security.auth.login.LoginException
import pl.lorletix.libraries.login.auth.LoginModel
import pl.lorletix.libraries.login.auth.LoginSocialMediaModel
import pl.lorletix.libraries.login.auth.OAuth2User

/**
 * Holds no per-login state, so the server address is looked up again on every call and a changed
 * preference applies to the next request.
 */
object Auth {
    /**
     * Created on first write, so the logger's file is not touched until a request is made.
     */
    private val logger by lazy { ConsoleFileTagLogger("Auth", "app-log.txt") }

    private val gson = Gson()

    // Reads the auth server address according to the type the preference is stored as
    private fun authServerAddress(): String {
        // The preference's type flags are checked in this order and the first one that is set
        // decides which getter is used; if none is set the call throws before any request is sent.
        val prefType = ServerEndpoint.AUTH_SERVER_ADDRESS
        val prefs = AppPreferencesHolder.appPreferences
        return when {
            prefType.isBoolUsed() -> prefs.getBooleanPref(prefType) as String
            prefType.isFloatUsed() -> prefs.getFloatPref(prefType) as String
            prefType.isIntUsed() -> prefs.getIntPref(prefType) as String
            prefType.isLongUsed() -> prefs.getLongPref(prefType) as String
            prefType.isStringUsed() -> prefs.getStringPref(prefType) as String
            prefType.isObjectUsed() -> prefs.getObjectPref(prefType, String::class.java)
            else -> throw IllegalArgumentException("PrefPrivateType has no Type")
        }
    }

    private fun parseIpAddress(data: String?): IpAddressResponse? {
        return try {
            // A null or malformed body yields null: Gson returns null for null input, and a syntax
            // error is caught below.
            gson.fromJson(data, IpAddressResponse::class.java)
        } catch (e: JsonSyntaxException) {
            // The raw body is reported next to the wrapped exception so the reply that failed to
            // parse can be seen.
            CrashReporter.logMessage(data.toString())
            CrashReporter.logException(JsonSyntaxException("Failed to parse ipadress response", e))
            null
        }
    }

    suspend fun fetchIpAddress(): IpAddressResponse? {
        logger.write("Sending get IPAdress request")
        val url = "${authServerAddress()}/authorize/clientip"
        val (_, _, request) = url.httpGet()
            .header("User-Agent", UserAgentFactory.getUserAgentJson())
            .awaitStringResponseResult()
        return when (request) {
            is Result.Success -> {
                logger.write("Get IPAdress response received")
                return parseIpAddress(request.value)
            }
            is Result.Failure -> {
                // Fuel reports -1 when there was no HTTP status, so the exception is logged
                // instead; for example a timeout logs the exception, while a 500 logs "500".
                logger.write("Get IPAdress request failed - ${request.error.response.statusCode.takeIf { it != -1 } ?: request.error.exception}")
                null
            }
        }
    }

    private fun parseLoginResponse(data: String?): AuthResult? {
        return try {
            gson.fromJson(data, LoginResponseModel::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logMessage(data.toString())
            CrashReporter.logException(JsonSyntaxException("Failed to parse login response", e))
            null
        }
    }

    suspend fun login(requestBody: LoginModel): AuthResult? {
        // Only the JSON built by this conversion is sent, not requestBody itself.
        val loginRequestBodyConditional = requestBody.toJsonWithoutAuthType()
        logger.write("Sending login request")
        val (_, _, request) = "${authServerAddress()}/authorize/login".httpPost()
            .header("User-Agent", UserAgentFactory.getUserAgentJson())
            .body(loginRequestBodyConditional)
            .awaitStringResponseResult()
        return when (request) {
            is Result.Success -> {
                logger.write("Login response received")
                // OK is posted as soon as the HTTP call succeeds, before parsing, so it is posted
                // even when parseLoginResponse later returns null.
                EventBus.postEvent(SocialShareStatus.OK)
                return parseLoginResponse(request.value)
            }
            is Result.Failure -> {
                logger.write("Login request failed - ${request.error.response.statusCode.takeIf { it != -1 } ?: request.error.exception}")
                // Only whether the password is blank is included in the report, never the password
                // itself.
                CrashReporter.logException(LoginException("Failed login statusCode: ${request.error.response.statusCode.takeIf { it != -1 } ?: request.error.exception} ${requestBody.password.isNotBlank()}"))
                // Only 401 becomes a FailedLogin; any other failure, such as 404 or no response,
                // returns null.
                if (request.error.response.statusCode == 401) {
                    EventBus.postEvent(SocialShareStatus.UNAUTHORIZED)
                    return FailedLogin(401)
                }
                null
            }
        }
    }

    suspend fun loginSocial(authType: AuthType, requestBody: LoginSocialMediaModel): AuthResult? {
        // The request model is sent as JSON with every field, unlike login, which sends a reduced
        // form.
        val loginRequestBodyConditional = Gson().toJson(requestBody)
        // Both Google types share one endpoint; any other AuthType throws before a request is
        // made.
        val urlPart = when (authType) {
            AuthType.GOOGLE_OLD, AuthType.GOOGLE_SIGN_IN -> "/authorize/login/googlesignin"
            AuthType.FACEBOOK -> "/authorize/login/facebook"
            AuthType.HUAWEI_ID -> "/authorize/login/huaweiid"
            else -> throw IllegalArgumentException("Tylko sociale")
        }
        val (_, _, request) = "${authServerAddress()}$urlPart".httpPost()
            .header("User-Agent", UserAgentFactory.getUserAgentJson())
            .body(loginRequestBodyConditional)
            .awaitStringResponseResult()
        return when (request) {
            is Result.Success -> {
                logger.write("Login SocialMedia response received")
                EventBus.postEvent(SocialShareStatus.OK)
                return parseLoginResponse(request.value)
            }
            is Result.Failure -> {
                // As in login, only whether the token is blank is reported, not the token.
                CrashReporter.logException(LoginException("Failed social login statusCode: ${request.error.response.statusCode.takeIf { it != -1 } ?: request.error.exception} ${requestBody.token.isNotBlank()}"))
                logger.write("Login SocialMedia request failed - ${request.error.response.statusCode.takeIf { it != -1 } ?: request.error.exception}")

                // Unlike login, a 404 is also told apart here and posts SOCIAL_MEDIA_NOT_FOUND.
                return when (request.error.response.statusCode) {
                    401 -> {
                        EventBus.postEvent(SocialShareStatus.UNAUTHORIZED)
                        FailedLogin(401)
                    }
                    404 -> {
                        EventBus.postEvent(SocialShareStatus.SOCIAL_MEDIA_NOT_FOUND)
                        FailedLogin(404)
                    }
                    else -> null
                }
            }
        }
    }

    suspend fun refreshAccessToken(refreshToken: String): AuthResult? {
        logger.write("Sending refresh token request")
        // The refresh token travels only as a Bearer authorization header; the request has no
        // body.
        val (_, _, url) = "${authServerAddress()}/authorize/refresh".httpPost()
            .header("User-Agent", UserAgentFactory.getUserAgentJson())
            .header("authorization" to "Bearer $refreshToken")
            .awaitStringResponseResult()
        return when (url) {
            is Result.Success -> {
                logger.write("Refresh response received")
                // A successful refresh is parsed into the same response model as a login, and no
                // event is posted.
                parseLoginResponse(url.value)
            }
            is Result.Failure -> {
                logger.write("Refresh request failed - ${url.error.response.statusCode.takeIf { it != -1 } ?: url.error.exception}")
                // A 401 here posts no event; deciding what to do with FailedLogin(401) is left to
                // the caller.
                when (url.error.response.statusCode) {
                    401 -> {
                        FailedLogin(401)
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Used only by authenticate, whose parameters are sent as form fields rather than JSON.
     */
    private val contentTypeHeader = "Content-type" to "application/x-www-form-urlencoded"


    /**
     * Returns Fuel's Result as it is, with no logging or event posting; OAuth2TokenTypeProvider
     * turns the body into the success value. Null fields in OAuth2User are passed on as Any?
     * values in the parameter list.
     */
    suspend fun authenticate(oauth2Request: OAuth2User) = authServerAddress()
            .let { server ->
                listOf<Pair<String, Any?>>(
                        "client_id" to oauth2Request.clientId,
                        "client_secret" to oauth2Request.clientSecret,
                        "grant_type" to oauth2Request.grantType,
                        "scope" to oauth2Request.scope,
                        "username" to oauth2Request.username,
                        "password" to oauth2Request.password,
                        "token" to oauth2Request.token
                )
                        .let { params -> "$server/oauth2/token".httpPost(params) }
                        .header(contentTypeHeader)
                        .awaitObjectResult(OAuth2TokenTypeProvider())
            }
}
