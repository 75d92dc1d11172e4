/*
 * Owns one partial wake lock, created from the power service at construction, which keeps the CPU
 * running while the screen may be off. Each acquire has a 20-second timeout, so the lock ends even
 * without a matching release.
 */
package app.alert.wakelock

import android.content.Context
import android.os.PowerManager
import app.preferences.DebugLog
import java.util.concurrent.TimeUnit

class WakeLockHolder(val context: Context) {

    private var wakeLock: PowerManager.WakeLock
    private val tag: String = "pelnodex_alert:wake_lock"
    /**
     * 20 seconds, i.e. 20000 ms.
     */
    private val timeoutMillis = TimeUnit.SECONDS.toMillis(20)

    init {
        wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
    }

    fun acquire() {
        DebugLog.message = "$tag - WakeLock - acquireWakeLock - tiem: $timeoutMillis"
        DebugLog.message = "$tag - difflog acquireWakeLock"

        // Releasing first makes every acquire restart the full 20-second window.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }

        if (!wakeLock.isHeld) {
            wakeLock.acquire(timeoutMillis)
        }
    }

    fun release() {
        // The guard avoids releasing a lock that is not held, which would throw.
        if (wakeLock.isHeld) {
            DebugLog.message = "$tag - WakeLock - releasing location fixing completed wakelock releasing SUCCESS!!!"
            wakeLock.release()
        } else {
            DebugLog.message = "$tag WakeLock - not releasing not held"
        }
    }

}
