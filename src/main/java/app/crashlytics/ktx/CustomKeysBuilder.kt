/*
 * Wraps a FirebaseCrashlytics instance so that each typed setter forwards straight to the matching
 * setCustomKey overload. This lets a configuration block set keys without choosing overloads
 * itself.
 */
package app.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Because the constructor is internal, code outside this module gets a builder only through
 * configureCrashlytics.
 */
class CustomKeysBuilder internal constructor(
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * The type in each setter's name fixes which setCustomKey overload is called, whatever the
     * literal type at the call site.
     */
    fun setDoubleKey(key: String, value: Double) = crashlytics.setCustomKey(key, value)

    fun setFloatKey(key: String, value: Float) = crashlytics.setCustomKey(key, value)

    fun setIntKey(key: String, value: Int) = crashlytics.setCustomKey(key, value)

    fun setLongKey(key: String, value: Long) = crashlytics.setCustomKey(key, value)

    fun setStringKey(key: String, value: String) = crashlytics.setCustomKey(key, value)

    fun setBooleanKey(key: String, value: Boolean) = crashlytics.setCustomKey(key, value)
}
