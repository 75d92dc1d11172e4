/*
 * Factory functions for the two property delegates: a coroutine-backed lazy value started on first
 * await, and a lock-guarded lazy value.
 */
package app.coroutine.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

inline fun <T> createSuspendLazy(
  scope: CoroutineScope,
  context: CoroutineContext = EmptyCoroutineContext,
  noinline initializer: suspend CoroutineScope.() -> T
) = LazySuspend(scope, context, initializer)

fun <T> createSynchronizedLazy(initializer: () -> T) = SynchronizedLazy(initializer)
