/*
 * Implements CrashReporterApi on top of Firebase Crashlytics, with every method forwarding to the
 * Crashlytics singleton.
 */
package pl.lorletix.pelnodex.mobi.android

import androidx.annotation.Keep
import app.log2.CrashReporterApi
import com.google.firebase.crashlytics.FirebaseCrashlytics as Crashlytics

@Keep
class FirebaseCrashlytics : CrashReporterApi {
    override fun log(message: String) {
        Crashlytics.getInstance().log(message)
    }

    override fun logException(e: Throwable) {
        Crashlytics.getInstance().recordException(e)
    }

    override fun setCustomKey(key: String, value: Any) {
        // Each supported type goes to its matching typed overload. Any other type is stored as its
        // string form, so a Short 5 fails the Int check and is recorded as "5".
        when (value) {
            is Boolean -> Crashlytics.getInstance().setCustomKey(key, value)
            is Int -> Crashlytics.getInstance().setCustomKey(key, value)
            is Long -> Crashlytics.getInstance().setCustomKey(key, value)
            is Float -> Crashlytics.getInstance().setCustomKey(key, value)
            is Double -> Crashlytics.getInstance().setCustomKey(key, value)
            is String -> Crashlytics.getInstance().setCustomKey(key, value)
            else -> Crashlytics.getInstance().setCustomKey(key, value.toString())
        }
    }

    override fun setUserId(userId: String) {
        Crashlytics.getInstance().setUserId(userId)
    }
}
