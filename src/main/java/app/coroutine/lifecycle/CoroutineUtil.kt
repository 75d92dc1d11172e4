/*
 * Starts fire-and-forget coroutines that no caller-owned scope governs: each helper builds a fresh
 * CoroutineScope from its own SupervisorJob plus the given context, and returns the Job, or a
 * lazily started Deferred wrapped with the lifecycle, which the caller must keep in order to
 * cancel it. The timer helpers loop on delay and pass a zero-based tick count to the callback. The
 * map pairs each lifecycle event with its opposite.
 */
package app.coroutine.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.lorletix.libraries.utils.kotlin.UncaughtCoroutineException

// Maps each lifecycle event to its opposite event.
val counterpartEvents = mapOf(ON_CREATE to ON_DESTROY,
    ON_START to ON_STOP,
    ON_RESUME to ON_PAUSE,
    ON_PAUSE to ON_RESUME,
    ON_STOP to ON_START,
    ON_DESTROY to ON_CREATE)

@JvmOverloads
fun <T> LifecycleOwner.lifecycleAsync(coroutineContext: CoroutineContext = Dispatchers.Default, cancelOn: Lifecycle.Event = ON_STOP, loader: suspend () -> T): DeferredLifecycle<T> {
    val exceptionHandler = UncaughtCoroutineException()
    // LAZY start means loader does not run until the deferred is started or awaited.
    val deferred = CoroutineScope(SupervisorJob() + coroutineContext).async(start = CoroutineStart.LAZY) {loader()}

    return DeferredLifecycle(deferred, lifecycle, exceptionHandler, cancelOn)
}

/**
 * Runs job on the Main dispatcher in its own scope; because job cannot suspend, cancelling the
 * returned Job only stops it if it has not started yet.
 */
fun mainThread(job: () -> Unit): Job {
    val supervisor = SupervisorJob()
    return CoroutineScope(supervisor + Dispatchers.Main).launch {
        job()
    }
}

@JvmOverloads
fun delayed(timeMillis: Long, coroutineContext: CoroutineContext = Dispatchers.Default, job: () -> Unit): Job {
    return CoroutineScope(SupervisorJob() + coroutineContext).launch {
        delay(timeMillis)
        job()
    }
}

@JvmOverloads
fun delayedTimerJob(initialDelayMillis: Long = 1000, intervalMillis: Long = 1000, coroutineContext: CoroutineContext = Dispatchers.Default, onTick: (Int) -> Unit): Job {
    return CoroutineScope(SupervisorJob() + coroutineContext).launch {
        var counter = 0
        while(this.isActive) {
            // Only the first wait uses initialDelayMillis. For example, 500 and 1000 give ticks 0,
            // 1 and 2 at 0.5 s, 1.5 s and 2.5 s. There is no tick limit, so it runs until
            // cancelled.
            delay(if(counter == 0) initialDelayMillis else intervalMillis)
            onTick(counter)
            counter++
        }
    }
}

@JvmOverloads
fun suspendableDelayed(timeMillis: Long, coroutineContext: CoroutineContext = Dispatchers.Default, job: suspend () -> Unit): Job {
    return CoroutineScope(SupervisorJob() + coroutineContext).launch {
        delay(timeMillis)
        job()
    }
}

@JvmOverloads
fun timerJob(timeMillis: Long = 1000, coroutineContext: CoroutineContext = Dispatchers.Default, maxTicks: Int = Int.MAX_VALUE, onTick: (Int) -> Unit): Job {
    return CoroutineScope(SupervisorJob() + coroutineContext).launch {
        var counter = 0
        while(this.isActive) {
            delay(timeMillis)
            onTick(counter)
            // The counter is incremented before the check, so maxTicks = 3 delivers ticks 0, 1 and
            // 2, and then isActive turns false. A maxTicks of zero or less still delivers one
            // tick.
            counter++

            if (counter >= maxTicks) cancel()
        }
    }
}

@JvmOverloads
fun suspendableTimerJob(timeMillis: Long = 1000, coroutineContext: CoroutineContext = Dispatchers.Default, maxTicks: Int = Int.MAX_VALUE, onTick: suspend (Int) -> Unit): Job {
    return CoroutineScope(SupervisorJob() + coroutineContext).launch {
        var counter = 0
        while(this.isActive) {
            delay(timeMillis)
            // The next delay starts only after onTick returns, so each period is timeMillis plus
            // onTick's running time.
            onTick(counter)

            counter++

            if(counter >= maxTicks) cancel()
        }
    }
}
