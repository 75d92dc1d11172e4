package app.core.common.coroutine.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log2.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in the owner's lifecycle scope, so it is cancelled when the owner is destroyed.
 */
fun LifecycleOwner.launchTask(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

/**
 * Logs a task that ends with an error other than its cancellation.
 */
fun Job.track(): Job = apply {
    invokeOnCompletion { error ->
        if (error != null && error !is CancellationException) AppLogger.logThrowable("Task failed", error)
    }
}
