/*
 * Routes crash-reporting calls to one backend, picked at runtime by reflection. Each candidate
 * class is loaded by name and built through its no-argument constructor only when first needed;
 * the second candidate is tried only if the first one comes out null. The choice is then fixed for
 * the process, and when neither loads, every call quietly does nothing.
 */
package app.log2

object CrashReporter {

    private val huaweiReporter: CrashReporterApi? by lazy {
        try {
            // Catching Throwable covers a missing class, a failing constructor and a class that
            // does not implement CrashReporterApi.
            val clazz = Class.forName("pl.lorletix.pelnodex.mobi.android.huawei.CrashlyticsHuawei")
            clazz.newInstance() as CrashReporterApi
        } catch (t: Throwable) {
            null
        }
    }

    private val firebaseReporter: CrashReporterApi? by lazy {
        try {
            val clazz = Class.forName("pl.lorletix.pelnodex.mobi.android.FirebaseCrashlytics")
            clazz.newInstance() as CrashReporterApi
        } catch (t: Throwable) {
            null
        }
    }

    // Firebase first, Huawei as a fallback
    private val reporter: CrashReporterApi? by lazy {
        firebaseReporter ?: huaweiReporter
    }

    @JvmStatic
    fun logMessage(message: String) {
        reporter?.log(message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        reporter?.logException(throwable)
    }

    @JvmStatic
    fun setCustomKey(key: String, value: Any) {
        reporter?.setCustomKey(key, value)
    }

    /**
     * Sends the user both as one combined identifier and as two separate keys; for example, id 42
     * with nick "abc" gives the identifier "42 | abc".
     */
    fun setUserId(userId: Long, nick: String) {
        reporter?.setUserId("$userId | $nick")
        reporter?.setCustomKey("Nick", nick)
        reporter?.setCustomKey("UserId", userId)
    }
}
