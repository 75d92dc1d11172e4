/*
 * Abstracts a Looper-backed handler. It posts, delays and cancels Runnables, and its lambda
 * variants run on the main thread or after a delay.
 */
package app.lifecycle.service

import android.os.Looper

interface MainThreadHandler {

    fun getLooper2(): Looper

    fun post(r: Runnable): Boolean

    fun postDelayed(r: Runnable, delay: Long): Boolean

    fun removeCallbacks(r: Runnable)

    fun removeCallbacksAndMessages(token: Any?)

    fun runOnMainThread(r: () -> Unit)

    fun runAfterDelay(r: () -> Unit, delay: Long)

    fun runOnLooper(runnable: Runnable)
}
