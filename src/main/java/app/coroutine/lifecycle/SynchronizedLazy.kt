/*
 * Read-write delegate that computes its value on the first read using double-checked locking,
 * unless a value was set first.
 */
package app.coroutine.lifecycle

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SynchronizedLazy<T>(
  val initializer: () -> T
) : ReadWriteProperty<Any?, T> {

  /**
   * A sentinel instead of null marks the empty state, so null can be stored; volatile lets the
   * unlocked read see writes.
   */
  @Volatile private var value: Any? = Uninitialized

  val isInitialized: Boolean get() = value !== Uninitialized

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    val current = value
    if (current != Uninitialized) return value as T
    return synchronized(this) {
      // Checked again under the lock, since another thread may have initialized the value while
      // this one waited.
      val synchronizedValue = value
      if (synchronizedValue != Uninitialized) synchronizedValue
      else {
        val newValue = initializer()
        value = newValue
        newValue
      }
    } as T
  }

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    synchronized(this) { this.value = value }
  }

  object Uninitialized
}
