/*
 * Delegates a property to one lazily started coroutine; reading the property yields a suspend
 * function that awaits the coroutine's shared result.
 */
package app.coroutine.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

class LazySuspend<T>(
  scope: CoroutineScope,
  context: CoroutineContext = EmptyCoroutineContext,
  initializer: suspend CoroutineScope.() -> T
) : ReadOnlyProperty<Any?, suspend () -> T> {

  /**
   * With LAZY start the initializer runs only on the first await, and every later await reuses its
   * result or exception.
   */
  private val deferred = scope.async(context, CoroutineStart.LAZY, block = initializer)

  override fun getValue(thisRef: Any?, property: KProperty<*>): suspend () -> T = { deferred.await() }
}
