/*
 * Creates three wake lock holders with distinct tags for one context and exposes two fixed
 * durations as static getters for Java callers.
 */
package app.wakelock

import android.content.Context
import java.util.concurrent.TimeUnit

class WakeLockRegistry(context: Context) {
    val wfiWakeLock = WakeLockHolder(context, ":SdkWFIWakelock")
    val sendingWakeLock = WakeLockHolder(context, ":SdkSendingWakelock")
    val sdkWakeLock = WakeLockHolder(context, ":SdkWakeLock")

    companion object{
        // 75 seconds is 75000 ms; DELAY_MS below is 3000 ms.
        private val WAKELOCK_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(75)
        @JvmStatic
        val wakeLockTimeout: Long
            get() = WAKELOCK_TIMEOUT_MS

        private val DELAY_MS = TimeUnit.SECONDS.toMillis(3)
        @JvmStatic
        val delay: Long
            get() = DELAY_MS

    }
}
