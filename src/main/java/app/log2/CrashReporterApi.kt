/*
 * Defines the operations a crash-reporting backend must offer so that CrashReporter can drive it.
 */
package app.log2

interface CrashReporterApi {

    fun log(message: String)

    fun logException(e: Throwable)

    fun setUserId(userId: String)

    fun setCustomKey(key: String, value: Any)
}
