/*
 * Describes the device and the activated user: buildDeviceInfo joins build properties and screen
 * size into a slash-separated string ending in a slash, and getUserAgentJson combines it with
 * version and activation data into a UserAgent2 serialized by Gson.
 */
package app.network.login

import android.content.Context
import android.os.Build
import app.device.AppEnvironment
import app.device.ScreenUtils
import app.release.AppVersion
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Locale

object UserAgentFactory {

    private fun buildScreenResolution(context: Context): String {
        // Puts getShorterSide before getLongerSide, so sides of 1080 and 2340 give "1080x2340".
        return "" + ScreenUtils.getShorterSide() + "x" + ScreenUtils.getLongerSide()
    }

    fun getUserAgentJson(): String {
        val appVersion = AppVersion.versionCode
        val userId = AppEnvironment.activation.userId
        val activationId = AppEnvironment.activation.deviceId
        // Lowercased with the default locale, so the nick in the JSON can differ in case from the
        // stored one.
        val nick = AppEnvironment.activation.nick.lowercase(Locale.getDefault())
        val device = buildDeviceInfo(AppEnvironment.context)


        val userAgent = UserAgent2(appVersion, userId, activationId, nick, device )
        return Gson().toJson(userAgent)
    }

    fun buildDeviceInfo(context: Context): String {
        return "Android/" + Build.BRAND +
                "/" + Build.MODEL +
                "/" + Build.VERSION.RELEASE +
                "/" + Build.VERSION.SDK_INT +
                "/" + buildScreenResolution(context) + "/"
    }

    /**
     * The SerializedName keys fix the JSON field names as appVersion, userId, activationId, nick
     * and device.
     */
    class UserAgent2(
            @SerializedName("appVersion")
            val appVersion : Int,
            @SerializedName("userId")
            val userId : Long,
            @SerializedName("activationId")
            val activationId: Long,
            @SerializedName("nick")
            val nick : String,
            @SerializedName("device") val device : String
    )
}
