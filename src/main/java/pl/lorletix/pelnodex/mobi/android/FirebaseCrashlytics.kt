package pl.lorletix.pelnodex.mobi.android

import androidx.annotation.Keep
import app.log2.CrashReporterApi
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

@Keep
class FirebaseCrashlytics : CrashReporterApi {
    override fun log(message: String) {
        Firebase.crashlytics.log(message)
    }

    override fun logException(e: Throwable) {
        Firebase.crashlytics.recordException(e)
    }

    override fun setCustomKey(key: String, value: Any) {
        // Each branch picks the matching typed overload. Any other type, such as a Char or an
        // enum, is stored as its toString() text.
        when (value) {
            is Boolean -> Firebase.crashlytics.setCustomKey(key, value)
            is Int -> Firebase.crashlytics.setCustomKey(key, value)
            is Long -> Firebase.crashlytics.setCustomKey(key, value)
            is Float -> Firebase.crashlytics.setCustomKey(key, value)
            is Double -> Firebase.crashlytics.setCustomKey(key, value)
            is String -> Firebase.crashlytics.setCustomKey(key, value)
            else -> Firebase.crashlytics.setCustomKey(key, value.toString())
        }
    }

    override fun setUserId(userId: String) {
        Firebase.crashlytics.setUserId(userId)
    }
}
