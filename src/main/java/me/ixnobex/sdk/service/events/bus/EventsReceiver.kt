/*
 * Holds one owner's subscriptions to the event channels and delivers each event to a suspend
 * callback on a chosen dispatcher. Each subscription gets the shared Observable for a class from
 * IxnobexChannels and wraps it in an EventListener, which registers itself as an observer when it
 * is built. The listener launches each delivery in its own coroutine. unsubscribeAll detaches
 * every observer and cancels deliveries still pending.
 */
package me.ixnobex.sdk.service.events.bus

import android.os.Looper
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.ixnobex.sdk.util.Log

class EventsReceiver @JvmOverloads constructor(
    private val owner: Any? = null,
    private var returnDispatcher: CoroutineDispatcher = if (Looper.myLooper() == Looper.getMainLooper()) {
        Dispatchers.Main
    } else {
        Dispatchers.Default
    }
) {
    private val listeners = mutableListOf<EventListener<*>>()

    // Only listeners created after this call use the new dispatcher, since each EventListener
    // captures the dispatcher when it is built.
    fun returnOn(dispatcher: CoroutineDispatcher) = apply { returnDispatcher = dispatcher }

    inline fun <reified T : Any> subscribe(skipRetained: Boolean = false, noinline callback: suspend (T) -> Unit): EventsReceiver {
        return subscribeTo(T::class.java, skipRetained, callback)
    }

    @JvmOverloads
    fun <T : Any> subscribeTo(clazz: Class<T>, skipRetained: Boolean = false, callback: suspend (T) -> Unit): EventsReceiver {
        Log.d("IxnobexChannels - ${owner?.javaClass?.simpleName} - subscribe: $clazz")
        // At most one listener per event class: a repeat subscription keeps the first callback and
        // returns this receiver unchanged.
        if (listeners.any { it.clazz == clazz }) {
            IllegalArgumentException("Already subscribed for event $clazz")
            return this
        } else {
            val observable = IxnobexChannels.getObservableforEvent(clazz)
            val listener = EventListener(clazz, observable, callback, returnDispatcher)
            listeners.add(listener)
            // Replays the retained value, if any, so a late subscriber still sees, for example, a
            // CONNECTED GattBeaconEvent posted earlier.
            if (skipRetained.not()) {
                observable.value?.let { listener.doAction(it) }
            }
        }
        return this
    }

    fun unsubscribeAll() {
        Log.d("IxnobexChannels - ${owner?.javaClass?.simpleName} - unsubscribeAll")
        listeners.forEach { it.unsubscribe() }
        listeners.clear()
    }

    inline fun <reified T : Any> subscribe(callback: EventCallback<T>, skipRetained: Boolean = false) = subscribeTo(T::class.java, callback, skipRetained)

    @JvmOverloads
    fun <T : Any> subscribeTo(clazz: Class<T>, callback: EventCallback<T>, skipRetained: Boolean = false): EventsReceiver {
        return subscribeTo(clazz, skipRetained) { callback.onEvent(it) }
    }

    class EventListener<T : Any>(
        val clazz: Class<*>,
        private val observable: Observable<T>,
        private val callback: suspend (T) -> Unit,
        returnDispatcher: CoroutineDispatcher
    ) {
        private val job = Job()
        private val scope = CoroutineScope(job + returnDispatcher)
        /**
         * Kept as one lambda instance so unObserve can remove the exact object that observe added.
         */
        private val action: (T) -> Unit = { doAction(it) }

        init {
            observable.observe(action)
        }

        fun doAction(event: T) {
            scope.launch {
                // Skips the callback when unsubscribe cancelled the job before this coroutine ran.
                if (isActive) {
                    callback.invoke(event)
                }
            }
        }

        fun unsubscribe() {
            observable.unObserve(action)
            job.cancel()
        }
    }
}
