/*
 * Wraps a Deferred so its result can be awaited in a fresh scope or passed to a callback whose
 * start and cancellation are tied to a Lifecycle. thenWithContext hands CoroutineLifecycleListener
 * a start lambda that launches the callback and a cancel lambda that stops both the callback Job
 * and the Deferred. Every coroutine launched here carries one shared handler that extends a
 * failure's stack trace with the one captured in startException.
 */
package app.coroutine.lifecycle

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.lorletix.libraries.utils.kotlin.CoroutineLifecycleListener
import pl.lorletix.libraries.utils.kotlin.UncaughtCoroutineException

class DeferredLifecycle<T> internal constructor(
    private val deferred: Deferred<T>,
    private val lifecycle: Lifecycle,
    private val startException: UncaughtCoroutineException,
    private val cancelOn: Lifecycle.Event
) {
    // Appends the stack trace captured at start to the failure, then rethrows it.
    private class StackTraceMergingHandler(
        private val deferredLifecycle: DeferredLifecycle<*>
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Start frames are appended after the failure's own frames: a failure with 3 frames
            // and a start trace of 5 frames ends up with 8.
            exception.stackTrace = exception.stackTrace + deferredLifecycle.startException.stackTrace
            throw exception
        }
    }

    /**
     * A single handler per instance, shared by every coroutine that execute and thenWithContext
     * launch.
     */
    private val exceptionHandler = StackTraceMergingHandler(this)

    fun execute(coroutineContext: CoroutineContext = Dispatchers.Default) =
        CoroutineScope(Job() + coroutineContext + exceptionHandler).launch {
            deferred.await()
        }

    fun thenWithContext(callbackContext: CoroutineContext, callback: suspend (T) -> Unit): Job {
        // The callback coroutine is launched as a child of this Job, so cancelling the returned
        // Job also cancels the callback.
        val job = Job()

        val onStart: () -> Unit = {
            CoroutineScope(job + callbackContext + exceptionHandler).launch {
                callback(deferred.await())
            }
        }

        val onCancel: () -> Unit = {
            job.cancel()
            deferred.cancel()
        }

        lifecycle.addObserver(CoroutineLifecycleListener(cancelOn, onStart, onCancel))

        return job
    }

    fun then(callback: suspend (T) -> Unit): Job = thenWithContext(Dispatchers.Main, callback)
}
