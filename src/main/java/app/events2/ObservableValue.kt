/*
 * Holds a nullable value and calls back on every non-null assignment, even of an equal value.
 * Persistent observers run first, then each one-time observer, which is removed after its call.
 * Assigning null, including through clearValue, notifies no one, and neither does the initial
 * value.
 */
package app.events2

import java.util.Collections
import kotlin.properties.Delegates

class ObservableValue<T>(initialValue: T?) {

    private val observers = Collections.synchronizedList<((T) -> Unit)>(mutableListOf())
    private val oneTimeObservers = Collections.synchronizedList<((T) -> Unit)>(mutableListOf())

    fun clearValue() {
        value = null
    }

    var value: T? by Delegates.observable<T?>(initialValue) { _, _, newValue ->
        if (newValue != null) {
            synchronized(observers) {
                // Iterating over a copy lets an observer remove itself without breaking the loop.
                observers.toList().forEach { observer ->
                    observer(newValue)
                }
            }
            synchronized(oneTimeObservers) {
                oneTimeObservers.removeAll {
                    it(newValue)
                    true
                }
            }
        }
    }

    fun observe(action: (T) -> Unit) {
        observers.add(action)
    }

    fun observeOnce(action: (T) -> Unit) {
        oneTimeObservers.add(action)
    }

    fun removeObserver(action: (T) -> Unit) {
        observers.remove(action)
    }
}
