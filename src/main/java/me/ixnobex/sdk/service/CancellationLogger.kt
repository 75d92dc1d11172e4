/*
 * Completion handler for coroutine jobs that logs a debug line only when a job ended by
 * cancellation; normal completion and other failures log nothing.
 */
package me.ixnobex.sdk.service

import me.ixnobex.sdk.util.Log

import java.util.concurrent.CancellationException

object CancellationLogger : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        logCancellation(cause)
    }

    fun logCancellation(exception: Throwable?) {
        if (exception is CancellationException)
            Log.d("IxnobexForegroundService Coroutine was cancelled cause -> ${exception.message}")
    }
}
