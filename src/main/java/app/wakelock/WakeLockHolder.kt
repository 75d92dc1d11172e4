/*
 * Wraps one partial wake lock under the given tag so callers can acquire it with a timeout, query
 * it and release it, each call holding the instance's monitor. Acquire and release act only when
 * the held state calls for it. Each real change is recorded through LogRepository, which Koin
 * resolves on first use.
 */
package app.wakelock

import android.content.Context
import android.os.PowerManager
import app.data.repository.LogRepository
import app.storage.log.LogType
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent

class WakeLockHolder(val context: Context, val tag: String) {
    private val loggerLazy = KoinJavaComponent.inject<LogRepository>(LogRepository::class.java)
    private val logger: LogRepository
        get() = loggerLazy.value

    private val wakeLock: PowerManager.WakeLock =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            tag
        )

    @Synchronized
    fun acquire(time: Long) {
        Log.d("IxnobexSdkManager - WakeLock - acquireWakeLock - tiem: $time")
        Log.d("IxnobexSdkManager difflog acquireWakeLock ")
        // A second acquire while the lock is held neither extends the timeout nor adds a count, so
        // the first timeout still applies.
        if (!wakeLock.isHeld) {
            logger.insertLog("Wakelock acquire for $tag", LogType.WAKELOCK)
            wakeLock.acquire(time)
        }
    }

    @Synchronized
    fun isHeld(): Boolean {
        Log.d("IxnobexSdkManager - WakeLock - State: ${wakeLock.isHeld}")
        return wakeLock.isHeld
    }

    @Synchronized
    fun release() {
        // Once the acquire timeout has run out the lock is no longer held, so a late release only
        // logs.
        if (wakeLock.isHeld) {
            logger.insertLog("Wakelock releaseWakeLock $tag", LogType.WAKELOCK)
            Log.d("IxnobexSdkManager - WakeLock - releasing location fixing completed wakelock releasing SUCCESS!!! ")
            wakeLock.release()
        } else {
            Log.d("IxnobexSdkManager - WakeLock - not releasing not held   ")
        }
    }
}
