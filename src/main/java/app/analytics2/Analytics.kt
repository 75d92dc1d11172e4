/*
 * Sends named events, optional string parameters, the user id and user properties to Firebase
 * Analytics, and skips Firebase whenever AppEnvironment.isHuawei is true. The event methods write
 * a debug line under the tag "FirebaseAnalytics" before the Huawei check, so Logcat shows events
 * on every device, while setUserId and setUserProperty log nothing. The single- and
 * multi-parameter variants build a Bundle of string values and hand it to logEventWithExtras.
 */
package app.analytics2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.annotation.Size
import app.device.AppEnvironment
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("MissingPermission") // firebase analytics permissions
object Analytics {
    fun logEvent(
            context: Context,
            @Size(min = 1, max = 40) idEvent: String
    ) {
        Log.d("FirebaseAnalytics", "FirebaseAnalytics logEvent $idEvent")
        // The return comes after logging, so Huawei builds still show the event in Logcat but send
        // nothing.
        if (AppEnvironment.isHuawei) return
        FirebaseAnalytics.getInstance(context).logEvent(idEvent, null)
    }

    fun logEventWithExtras(
            context: Context,
            @Size(min = 1, max = 40) idEvent: String,
            extra: Bundle? = null
    ) {
        Log.d("FirebaseAnalytics", "FirebaseAnalytics logEvent $idEvent")
        if (AppEnvironment.isHuawei) return
        FirebaseAnalytics.getInstance(context).logEvent(idEvent, extra)
    }

    fun logEventWithParam(
            context: Context,
            @Size(min = 1, max = 40) idEvent: String,
            paramKey: String,
            paramValue: String
    ) {
        Log.d("FirebaseAnalytics", "FirebaseAnalytics logEvent $idEvent ($paramKey:$paramValue)")

        if (AppEnvironment.isHuawei) return

        val bundle = Bundle()
        bundle.putString(paramKey, paramValue)
        // Delegating writes a second debug line for the same event and repeats the Huawei check.
        logEventWithExtras(context, idEvent, bundle)
    }

    fun logEventWithParams(
            context: Context,
            @Size(min = 1, max = 40) idEvent: String,
            map: Map<String, String>
    ) {
        Log.d("FirebaseAnalytics", "FirebaseAnalytics logEvent $idEvent ($map)")

        if (AppEnvironment.isHuawei) return

        val bundle = Bundle()
        // Every value is stored as a string, and an empty map still sends a non-null, empty
        // bundle.
        for (entry in map.entries) {
            bundle.putString(entry.key, entry.value)
        }
        logEventWithExtras(context, idEvent, bundle)
    }

    fun setUserId(context: Context, userId: Long) {
        if (AppEnvironment.isHuawei) return
        // The Long is sent as its decimal string, so 42L becomes "42".
        FirebaseAnalytics.getInstance(context).setUserId(userId.toString())
    }

    fun setUserProperty(context: Context, key: String, value: String) {
        if (AppEnvironment.isHuawei) return
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
    }
}
