/*
 * Lets Java code run a suspending call in a coroutine scope and receive its result through a plain
 * callback. fromSuspendCall wraps a SuspendCall in a Coroutine, and withCallback stores the
 * callback on that object. starterIn and lifecycledStarterIn then wrap the same action in a
 * starter whose methods launch it. Because the callback is read only when the call returns, it
 * must be set before the call completes to receive that result.
 */
package app.coroutine.lifecycle

import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
object JavaCoroutine {
    interface Callback<T> {
        fun onResult(result: T)
    }

    interface SuspendCall<T> {
        suspend fun call(): T
    }

    open class CoroutineStarter<T>(
        private val scope: CoroutineScope,
        private val action: suspend () -> Unit,
    ) {
        /**
         * Lets Java call launch() with no argument; EmptyCoroutineContext leaves the scope's own
         * context unchanged.
         */
        @JvmOverloads
        fun launch(dispatcher: CoroutineContext = EmptyCoroutineContext) {
            scope.launch(dispatcher) {
                action()
            }
        }
    }

    class CoroutineLifecycleStarter<T>(
        private val lifecycleScope: LifecycleCoroutineScope,
        private val lifecycleAction: suspend () -> Unit
    ) : CoroutineStarter<T>(lifecycleScope, lifecycleAction) {

        /**
         * Each launch method starts a new coroutine, so calling several of them runs the
         * suspending call several times.
         */
        fun launchWhenCreated() {
            lifecycleScope.launchWhenCreated {
                lifecycleAction()
            }
        }

        fun launchWhenResumed() {
            lifecycleScope.launchWhenResumed {
                lifecycleAction()
            }
        }

        fun launchWhenStarted() {
            lifecycleScope.launchWhenStarted {
                lifecycleAction()
            }
        }
    }

    interface Coroutine<T> {
        fun withCallback(callback: Callback<T>): Coroutine<T>
        fun starterIn(scope: CoroutineScope): CoroutineStarter<T>
        fun lifecycledStarterIn(scope: LifecycleCoroutineScope): CoroutineLifecycleStarter<T>
    }

    private class SuspendCallCoroutine<T>(private val call: SuspendCall<T>) : Coroutine<T> {
        /**
         * Stays null until withCallback is called; the action reads it after each call returns.
         */
        private var callback: Callback<T>? = null
        private val action: suspend () -> Unit = {
            // The call always runs; the callback, if set, receives its result.
            val result = call.call()
            callback?.onResult(result)
        }

        override fun withCallback(callback: Callback<T>): Coroutine<T> {
            // A later call replaces the earlier callback instead of adding another.
            this.callback = callback
            return this
        }

        /**
         * Starters share this object's action, so they all report to whichever callback is set
         * when their call finishes.
         */
        override fun starterIn(scope: CoroutineScope): CoroutineStarter<T> = CoroutineStarter(
            scope,
            action
        )

        override fun lifecycledStarterIn(scope: LifecycleCoroutineScope): CoroutineLifecycleStarter<T> =
            CoroutineLifecycleStarter(scope, action)
    }

    @JvmStatic
    fun <T> fromSuspendCall(call: SuspendCall<T>): Coroutine<T> =
        SuspendCallCoroutine(call)
}
