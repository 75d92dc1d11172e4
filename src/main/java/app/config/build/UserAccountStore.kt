/*
 * Keeps the signed-in user's account, tokens and dashboard profile in one private
 * SharedPreferences file, and mirrors them in in-memory fields that the getters return.
 * clearSession, saveUser, saveSocialUser and saveUserProfile write the file with apply() and then
 * call loadPreferences, which rereads every field and logs a summary. The single-value setters
 * instead write one key and its field together. The profile is stored as Gson JSON, so each reload
 * replaces the cached profile object with a new one. Getters never reload, so their values are
 * only as fresh as the last load, save or checkLoggedIn call.
 */
package app.config.build

import android.content.Context
import android.content.SharedPreferences
import app.action2.FeaturesProvider
import app.crashlog.feature.ConsoleTagLogger
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.DashboardView
import app.device.AppEnvironment
import app.device.Clock2
import app.log2.CrashReporter
import app.user.User2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale

object UserAccountStore {

    private const val PREFS_NAME = "Pelnodex"

    private const val KEY_NICK = "nick"
    private const val KEY_PASSWORD = "password"
    private const val KEY_EMAIL = "email"
    private const val KEY_ACTIVATION_ID = "activation_id"
    private const val KEY_CREANDI_ID = "creandi_id"
    private const val KEY_PHONE_NUMBER = "phoneNumber"
    private const val KEY_USER_ID = "user_id"
    private const val KEY_SOCIAL_MEDIA_ID = "socialmedia_id"
    private const val KEY_FACEBOOK_ID = "facebookid"
    private const val KEY_USER_RATING = "userRating"
    private const val KEY_USER_EVLANOR = "USER_EVLANOR"
    private const val KEY_ACCOUNT_TYPE = "accountType_id"
    private const val KEY_AZTEC_KEY = "actec_key"
    private const val KEY_SHOW_LOGGED_IN_CREATOR = "SHOW_LOGGED_IN_CREATOR"
    private const val KEY_IS_JUST_REGISTERED = "IS_JUST_REGISTERED"
    private const val KEY_OAUTH_TOKEN_ID = "OAUTH2_TOKEN_ID"
    private const val KEY_OAUTH_EXPIRED_AT = "OAUTH2_EXPIRED_AT"
    private const val KEY_HCM_TOKEN = "HCM_SEND_TOKEN"
    private const val KEY_FCM_TOKEN = "FCM_SEND_TOKEN"
    private const val KEY_UPDATED_LOGIN_TYPE = "updated_login_type"
    private const val KEY_USER_PROFILE = "user_profile"
    private const val KEY_LOGIN_REGISTER_TIME = "login_register_time"

    const val KEY_REFRESH_TOKEN = "refresh_token"
    const val KEY_REFRESH_TOKEN_VALID_TIME = "refresh_token_valid_time"
    const val KEY_ACCESS_TOKEN = "acces_token"
    const val KEY_ACCESS_TOKEN_VALID_TIME = "acces_token_valid_time"

    private val BLOCKED_NICKS = arrayOf("Marlowe", "Quintar", "zefirek", "GearBox")
    private val LOGGER = ConsoleTagLogger("UserAccount")

    /**
     * Opened lazily on first use, so AppEnvironment.context must be ready before any member that
     * touches preferences runs.
     */
    private val preferences: SharedPreferences by lazy {
        AppEnvironment.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Cached copies of the stored values. For loaded fields, the defaults here match the defaults
     * loadPreferences uses for missing keys. The exception is aztecKey, which is null until the
     * first load and empty after it when unset.
     */
    private var nick: String = ""
    private var password: String = ""
    private var email: String = ""
    private var activationId: Long = 0L
    private var creandiId: Long = 0L
    private var phoneNumber: String = ""
    private var userId: Long = 0L
    private var socialToken: String = ""
    private var facebookId: String = ""
    private var userRating: Int = 0
    private var isUserEvlanor: Boolean = false
    private var accountType: Int = 0
    private var aztecKey: String? = null
    private var showLoggedInCreator: Boolean = true
    private var loginRegisterTime: Long = 0L
    private var fcmToken: String = ""
    private var accessToken: String = ""
    private var oauthExpiredAt: Long = 0L
    private var storedValue: String = ""
    private var isUpdatedLoginType: Boolean = false
    private var userProfile: DashboardView = DashboardProfile()

    private fun loadPreferences() {
        preferences.apply {
            nick = getString(KEY_NICK, "") ?: ""
            password = getString(KEY_PASSWORD, "") ?: ""
            email = getString(KEY_EMAIL, "") ?: ""
            activationId = getLong(KEY_ACTIVATION_ID, 0L)
            creandiId = getLong(KEY_CREANDI_ID, 0L)
            phoneNumber = getString(KEY_PHONE_NUMBER, "") ?: ""
            userId = getLong(KEY_USER_ID, 0L)
            socialToken = getString(KEY_SOCIAL_MEDIA_ID, "") ?: ""
            facebookId = getString(KEY_FACEBOOK_ID, "") ?: ""
            userRating = getInt(KEY_USER_RATING, 0)
            accountType = getInt(KEY_ACCOUNT_TYPE, 0)
            isUserEvlanor = getBoolean(KEY_USER_EVLANOR, false)
            isUpdatedLoginType = getBoolean(KEY_UPDATED_LOGIN_TYPE, false)
            showLoggedInCreator = getBoolean(KEY_SHOW_LOGGED_IN_CREATOR, true)
            loginRegisterTime = getLong(KEY_LOGIN_REGISTER_TIME, 0L)
            fcmToken = getString(KEY_FCM_TOKEN, "") ?: ""
            accessToken = getString(KEY_OAUTH_TOKEN_ID, "") ?: ""
            oauthExpiredAt = getLong(KEY_OAUTH_EXPIRED_AT, 0L)

            // Missing or empty JSON gives a fresh DashboardProfile. Malformed JSON that raises
            // JsonSyntaxException also falls back to one instead of failing the whole load.
            val profileJson = getString(KEY_USER_PROFILE, "")!!
            if (profileJson.isEmpty()) {
                userProfile = DashboardProfile()
            } else {
                try {
                    userProfile = Gson().fromJson(profileJson, DashboardProfile::class.java)
                } catch (e: JsonSyntaxException) {
                    userProfile = DashboardProfile()
                }
            }

            aztecKey = getString(KEY_AZTEC_KEY, "")
        }

        // Every load ends by reporting the user id to the crash reporter and writing these log
        // lines, so each save or login check produces them too.
        logAccountInfo()
    }

    /**
     * Password, email and social token are reduced to NotEmpty or Empty before logging; the other
     * values are written as they are.
     */
    private fun logAccountInfo() {
        CrashReporter.setUserId(userId, nick)

        LOGGER.writeLong("ActivationId", activationId)
        LOGGER.writeString("Nick", nick)
        LOGGER.writeString("Password", if (password.isNotEmpty()) "NotEmpty" else "Empty")
        LOGGER.writeString("Email", if (email.isNotEmpty()) "NotEmpty" else "Empty")
        LOGGER.writeLong("UserId", userId)
        LOGGER.writeString("SocialMediaId", if (socialToken.isNotEmpty()) "NotEmpty" else "Empty")
        LOGGER.writeString("FacebookId", facebookId)
        LOGGER.writeInt("UserRating", userRating)
        LOGGER.writeInt("AccountType", accountType)
        LOGGER.writeString("ProfileStatements", userProfile.statements?.toString())
        LOGGER.writeString("ProfileAlnozaCard", userProfile.alnozaCard.toString())

        LOGGER.write(
            "UserAccount - updatingAppInfo - ActivationId: $activationId | Nick: $nick | CreandiId: $creandiId | UserId: $userId"
        )
    }

    fun isLoggedIn(): Boolean = checkLoggedIn()

    /**
     * Reloads from preferences before checking, so it also refreshes every cached field. A user
     * counts as logged in when email or social token is non-blank and nick, userId and
     * activationId are all set. For example, an empty email with a social token, nick "a", userId
     * 5 and activationId 7 gives true, while the same data with activationId 0 gives false.
     */
    fun checkLoggedIn(): Boolean {
        loadPreferences()
        return (email.isNotBlank() || socialToken.isNotBlank()) &&
                nick.isNotBlank() &&
                userId != 0L &&
                activationId != 0L
    }

    /**
     * Compares the cached nick with the blocked list case-insensitively in the default locale, so
     * "GEARBOX" matches "GearBox". It does not reload, so the result reflects the last load.
     */
    fun isRestrictedNick(): Boolean =
        BLOCKED_NICKS.map { it.lowercase(Locale.getDefault()) }.contains(nick.lowercase(Locale.getDefault()))

    /**
     * Removes the listed session keys in one edit. Keys not listed here, such as creandi_id,
     * login_register_time and updated_login_type, stay stored and are read back by the load that
     * follows.
     */
    fun clearSession() {
        preferences.edit()
            .remove(KEY_NICK)
            .remove(KEY_PASSWORD)
            .remove(KEY_EMAIL)
            .remove(KEY_ACTIVATION_ID)
            .remove(KEY_PHONE_NUMBER)
            .remove(KEY_USER_ID)
            .remove(KEY_SOCIAL_MEDIA_ID)
            .remove(KEY_FACEBOOK_ID)
            .remove(KEY_USER_RATING)
            .remove(KEY_USER_EVLANOR)
            .remove(KEY_ACCOUNT_TYPE)
            .remove(KEY_AZTEC_KEY)
            .remove(KEY_SHOW_LOGGED_IN_CREATOR)
            .remove(KEY_IS_JUST_REGISTERED)
            .remove(KEY_OAUTH_TOKEN_ID)
            .remove(KEY_OAUTH_EXPIRED_AT)
            .remove(KEY_HCM_TOKEN)
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_FCM_TOKEN)
            .remove(KEY_USER_PROFILE)
            .apply()

        // Empties the cached token and sets its expiry to the current server time, so
        // hasValidToken turns false at once. The following load then rereads all other fields from
        // the cleared file.
        saveAccessToken("", 0L)
        loadPreferences()
    }

    /**
     * Updates the stored key and the cached field together, without a full reload.
     */
    fun setAztecKey(aztecKey: String) {
        preferences.edit().putString(KEY_AZTEC_KEY, aztecKey).apply()
        this.aztecKey = aztecKey
    }

    /**
     * Tells the active sync feature about the user id first, when one exists, then writes the
     * account fields and reloads. Password and token default to empty strings, so leaving them out
     * overwrites any stored values with empty ones.
     */
    fun saveUser(user: User2, password: String = "", token: String = "") {
        val activeSyncFeature = FeaturesProvider.findActiveSyncFeature()
        activeSyncFeature?.activeController?.setUserId(
            AppEnvironment.context,
            user.userDb.userId
        )

        val editor = preferences.edit().apply {
            putLong(KEY_USER_ID, user.userDb.userId)
            putString(KEY_EMAIL, user.userDb.email)
            putString(KEY_NICK, user.userDb.nick)
            putLong(KEY_ACTIVATION_ID, user.activationId)
            putString(KEY_PHONE_NUMBER, user.userDb.phoneNumber)
            putString(KEY_PASSWORD, password)
            putString(KEY_SOCIAL_MEDIA_ID, token)
            putInt(KEY_USER_RATING, user.userDb.rating)
            // The same gcm value is stored under both the FCM and the HCM key.
            putString(KEY_FCM_TOKEN, user.userDb.gcm)
            putString(KEY_HCM_TOKEN, user.userDb.gcm)

            // Checks the cached time from the last load, so the time is written only while it is
            // unset and later saves keep the first value.
            if (loginRegisterTime == 0L) {
                putLong(KEY_LOGIN_REGISTER_TIME, System.currentTimeMillis())
            }

            putInt(KEY_ACCOUNT_TYPE, user.userDb.authenticationType)

            // For authentication type 2 the token is also stored as the Facebook id. For other
            // types the earlier Facebook id stays.
            if (user.userDb.authenticationType == 2) {
                putString(KEY_FACEBOOK_ID, token)
            }

            putBoolean(KEY_UPDATED_LOGIN_TYPE, true)
        }
        // apply() updates the in-memory SharedPreferences map at once and writes to disk
        // asynchronously, so the load right after already sees the new values.
        editor.apply()
        loadPreferences()
    }

    /**
     * Unlike saveUser, this always resets the login/register time to now. It also marks the
     * account as just registered, which isJustRegistered reports until markNotJustRegistered
     * clears it.
     */
    fun saveSocialUser(
        userId: Long,
        activationId: Long,
        socialToken: String,
        nick: String,
        email: String,
        password: String,
        phoneNumber: String,
        socialMediaType: Int
    ) {
        val activeSyncFeature = FeaturesProvider.findActiveSyncFeature()
        activeSyncFeature?.activeController?.setUserId(
            AppEnvironment.context,
            userId
        )

        preferences.edit().apply {
            putLong(KEY_USER_ID, userId)
            putString(KEY_EMAIL, email)
            putString(KEY_NICK, nick)
            putLong(KEY_ACTIVATION_ID, activationId)
            putString(KEY_PASSWORD, password)
            putString(KEY_SOCIAL_MEDIA_ID, socialToken)
            putString(KEY_PHONE_NUMBER, phoneNumber)
            putInt(KEY_ACCOUNT_TYPE, socialMediaType)
            putBoolean(KEY_UPDATED_LOGIN_TYPE, true)
            putLong(KEY_LOGIN_REGISTER_TIME, System.currentTimeMillis())
            putBoolean(KEY_IS_JUST_REGISTERED, true)
            apply()
        }
        loadPreferences()
    }

    fun disableLoggedInCreator() {
        preferences.edit().putBoolean(KEY_SHOW_LOGGED_IN_CREATOR, false).apply()
        showLoggedInCreator = false
    }

    /**
     * Sets the Evlanor flag from the profile first. It is true only when the alnozaCard's card is
     * non-blank, and false when the card or alnozaCard is null or blank. The final reload
     * deserializes the saved JSON into a new object, so the caller's reference is no longer the
     * cached profile.
     */
    fun saveUserProfile(userProfile: DashboardView) {
        val isUserEvlanor = userProfile.alnozaCard?.card?.isNotBlank() ?: false
        setUserEvlanor(isUserEvlanor)

        val profileJson = Gson().toJson(userProfile)
        preferences.apply {
            edit().apply {
                putString(KEY_USER_PROFILE, profileJson)
                apply()
            }
        }
        loadPreferences()
    }

    fun setUserEvlanor(value: Boolean) {
        isUserEvlanor = value
        preferences.edit().putBoolean(KEY_USER_EVLANOR, value).apply()
    }

    /**
     * Reads the value back from preferences so the field matches what was stored.
     */
    fun setPhoneNumber(value: String) {
        preferences.edit().putString(KEY_PHONE_NUMBER, value).apply()
        phoneNumber = preferences.getString(KEY_PHONE_NUMBER, "") ?: ""
    }

    /**
     * Writes a token and its validity time under keys the caller chooses, for example
     * KEY_REFRESH_TOKEN with KEY_REFRESH_TOKEN_VALID_TIME. It leaves every cached field unchanged,
     * and getStoredToken reads such a pair back.
     */
    fun saveToken(validKey: String, value: Long, tokenKey: String, value2: String) {
        preferences.edit()
            .putLong(validKey, value)
            .putString(tokenKey, value2)
            .apply()
    }

    // expiredIn is given in seconds
    fun saveAccessToken(token: String, expiredIn: Long) {
        accessToken = token
        // Converts seconds to milliseconds against server time. At server time 1,000,000 ms with
        // expiredIn 3600, the expiry becomes 1,000,000 + 3,600,000 = 4,600,000 ms.
        oauthExpiredAt = Clock2.getServerTime() + expiredIn * 1000

        preferences.edit().apply {
            putString(KEY_OAUTH_TOKEN_ID, token)
            putLong(KEY_OAUTH_EXPIRED_AT, oauthExpiredAt)
            apply()
        }
    }

    fun setSocialToken(socialToken: String) {
        this.socialToken = socialToken
        preferences.edit().apply {
            putString(KEY_SOCIAL_MEDIA_ID, socialToken)
            apply()
        }
    }

    /**
     * Uses the cached token and expiry, and needs the expiry to be strictly later than server
     * time, so an expiredIn of 0 already counts as expired.
     */
    fun hasValidToken(): Boolean =
        oauthExpiredAt > Clock2.getServerTime() && accessToken.isNotEmpty()

    /**
     * Reads straight from preferences and returns an empty token and 0 for keys never written.
     */
    fun getStoredToken(tokenKey: String, validKey: String): Pair<String, Long> {
        val token = preferences.getString(tokenKey, "") ?: ""
        val expiredAt = preferences.getLong(validKey, 0L)
        return Pair(token, expiredAt)
    }

    /**
     * Reloads the cached fields before clearing the flag. The flag itself is not cached, since
     * isJustRegistered reads preferences directly.
     */
    fun markNotJustRegistered() {
        loadPreferences()
        preferences.edit().putBoolean(KEY_IS_JUST_REGISTERED, false).apply()
    }

    fun isJustRegistered(): Boolean =
        preferences.getBoolean(KEY_IS_JUST_REGISTERED, false)

    /**
     * The getters below return cached fields without reloading. Call checkLoggedIn or a save first
     * when fresh values are needed.
     */
    fun getNick(): String = nick

    fun getPassword(): String = password

    fun getEmail(): String = email

    fun getActivationId(): Long = activationId

    fun getPhoneNumber(): String = phoneNumber

    fun getUserId(): Long = userId

    fun getSocialToken(): String = socialToken

    fun getFacebookId(): String = facebookId

    fun getUserRating(): Int = userRating

    @JvmStatic
    fun isUserEvlanor(): Boolean = isUserEvlanor

    fun getAccountType(): Int = accountType

    fun getAztecKey(): String? = aztecKey

    fun isShowLoggedInCreator(): Boolean = showLoggedInCreator

    fun getLoginRegisterTime(): Long = loginRegisterTime

    fun getFcmToken(): String = fcmToken

    fun getAccessToken(): String = accessToken

    fun getOauthExpiredAt(): Long = oauthExpiredAt

    fun isUpdatedLoginType(): Boolean = isUpdatedLoginType

    fun getUserProfile(): DashboardView = userProfile

    fun getStoredValue(): String = storedValue
}
