/*
 * Runs onTick repeatedly on a new scope made from a fresh SupervisorJob plus the given context.
 * The launched coroutine waits period milliseconds before each call, so the first tick comes one
 * period after launch, and it loops until the returned Job is cancelled.
 */
package app.geo.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

private suspend fun runTick(period: Long, onTick: () -> Unit, coroutineScope: CoroutineScope) {
    while (true) {
        delay(period)
        if (!coroutineScope.isActive) break
        onTick()
    }
}

fun launchTimer(
    period: Long = 1000L,
    coroutineContext: CoroutineContext = Dispatchers.Default,
    onTick: () -> Unit
): Job {
    val scope =
        CoroutineScope(SupervisorJob() + coroutineContext)
    return scope.launch {
        if (isActive) {
            runTick(period, onTick, this)
        }
    }
}
