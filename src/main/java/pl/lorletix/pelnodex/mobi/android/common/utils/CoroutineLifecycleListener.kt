/*
 * Watches every lifecycle event of an owner, calling onStart on the event that counterpartEvents
 * pairs with cancelOn and onCancel on cancelOn itself; other events are ignored.
 */
package pl.lorletix.pelnodex.mobi.android.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.coroutine.lifecycle.counterpartEvents

class CoroutineLifecycleListener(private val cancelOn: Lifecycle.Event, private val onStart: () -> Unit, private val onCancel: () -> Unit) : LifecycleObserver {

    private val startOn = counterpartEvents[cancelOn]

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny(source: LifecycleOwner, event: Lifecycle.Event) {
        // startOn is tested first, so if it equals cancelOn only onStart runs.
        when(event) {
            startOn -> onStart()
            cancelOn -> onCancel()
            else -> {}
        }
    }

}
