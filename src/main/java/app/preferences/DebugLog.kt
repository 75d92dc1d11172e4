/*
 * Keeps the last debug message; each assignment also logs it to Logcat in debug builds and appends
 * it through a file logger.
 */
package app.preferences

import android.util.Log
import app.alert.BuildConfig
import app.crashlog.feature.ConsoleFileTagLogger

private const val TAG = "DebugLog"

object DebugLog {
    var message: String = "Init"
        set(value) {
            field = value

            if (BuildConfig.DEBUG) Log.d(TAG, value)

            ConsoleFileTagLogger(TAG, "pelnodex-alert.txt").write(value)
        }
}
