/*
 * Holds a nullable current value and runs observers synchronously on the setting thread whenever a
 * non-null value is assigned. Permanent observers stay until unObserve, while one-time observers
 * run once.
 */
package me.ixnobex.sdk.service.events.bus

import java.util.Collections
import kotlin.properties.Delegates

class Observable<T : Any>(initialValue: T?) {

    /**
     * Null assignments, as from clear, notify nobody.
     */
    var value by Delegates.observable(initialValue) { _, _, value ->
        if (value != null) {
            synchronized(observers) {
                observers.forEach { o -> o.invoke(value) }
            }
            synchronized(oneTimeObservers) {
                // Each predicate call runs the observer and returns true, so every one-time
                // observer fires once and is removed in the same pass.
                oneTimeObservers.removeAll { o ->
                    o.invoke(value)
                    true
                }
            }
        }
    }

    internal val observers = Collections.synchronizedList(mutableListOf<(T) -> Unit>())
    internal val oneTimeObservers = Collections.synchronizedList(mutableListOf<(T) -> Unit>())


    fun clear() {
        value = null
    }

    fun observe(action: (T) -> Unit) {
        observers.add(action)
    }

    fun observeNextValue(action: (T) -> Unit) {
        oneTimeObservers.add(action)
    }

    fun unObserve(action: (T) -> Unit) {
        observers.remove(action)
    }
}
