/*
 * Lifecycle observer that runs onStart when the event paired with cancelOn arrives, runs onCancel
 * when cancelOn itself arrives, and ignores every other event.
 */
package pl.lorletix.libraries.utils.kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.coroutine.lifecycle.counterpartEvents

class CoroutineLifecycleListener(
        private val cancelOn: Lifecycle.Event,
        private val onStart: () -> Unit,
        private val onCancel: () -> Unit
) : LifecycleObserver {

    // Event paired with cancelOn that triggers onStart
    private val mappedEvent: Lifecycle.Event? = counterpartEvents[cancelOn]

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
        // If counterpartEvents has no entry for cancelOn, mappedEvent is null and never matches a
        // delivered event, so onStart is never called.
        if (event == mappedEvent) {
            onStart()
        } else if (event == cancelOn) {
            onCancel()
        }
    }
}
