package app.events2

import android.os.Looper
import app.log2.AppLogger
import app.log2.CrashReporter
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Callbacks run on the main dispatcher when this is built on the main thread, otherwise on
 * Dispatchers.Default.
 */
class EventReceiver @JvmOverloads constructor(
    private val owner: Any? = null,
    private var returnDispatcher: CoroutineDispatcher =
        if (Looper.myLooper() == Looper.getMainLooper()) Dispatchers.Main else Dispatchers.Default
) {

    /**
     * Holds at most one listener per event class; see the duplicate check in subscribeSuspendTo.
     */
    private val subscriptions = mutableListOf<EventListener<*>>()

    /**
     * Affects only later subscriptions, because each listener captures the dispatcher when it is
     * created. Returns this for chaining.
     */
    fun withDispatcher(dispatcher: CoroutineDispatcher): EventReceiver {
        this.returnDispatcher = dispatcher
        return this
    }

    inline fun <reified T : Any> subscribe(
        callback: app.events2.EventListener<@JvmSuppressWildcards T>, skipRetained: Boolean = false
    ) = subscribeTo(T::class.java, callback, skipRetained)

    inline fun <reified T : Any> subscribeSuspendTo(
        skipRetained: Boolean = false, noinline callback: suspend (T) -> Unit
    ) = subscribeSuspendTo(T::class.java, skipRetained, callback)

    @JvmOverloads
    fun <T : Any> subscribeTo(
        clazz: Class<T>, callback: app.events2.EventListener<T>, skipRetained: Boolean = false
    ) = subscribeSuspendTo(clazz, skipRetained) { event -> callback.onEvent(event) }

    @JvmOverloads
    fun <T : Any> subscribeSuspendTo(
        clazz: Class<T>, skipRetained: Boolean = false, callback: suspend (T) -> Unit
    ): EventReceiver {
        AppLogger.logDebug("PelnodexChannels - ${owner?.javaClass?.simpleName} - subscribe: $clazz")

        // A second subscription for the same class is reported, not thrown. The first callback
        // stays and the new one is dropped.
        if (subscriptions.any { it.clazz == clazz }) {
            val msg = "Already subscribed for event $clazz"
            CrashReporter.logException(IllegalArgumentException(msg))
            return this
        }

        val observableValue = with(EventBus) { observableFor(clazz) }

        val eventListener = EventListener(clazz, observableValue, callback, returnDispatcher)
        subscriptions.add(eventListener)
        // Unless skipRetained is set, the retained value is replayed. It is posted through the
        // dispatcher, not run inline.
        if (!skipRetained) {
            observableValue.value?.let(eventListener::doAction)
        }
        return this
    }

    fun unsubscribeAll() {
        AppLogger.logDebug("PelnodexChannels - ${owner?.javaClass?.simpleName} - unsubscribeAll")
        // Each listener detaches from its observable and cancels its coroutines, so no callback
        // starts after this.
        subscriptions.forEach(EventListener<*>::dispose)
        subscriptions.clear()
    }

    class EventListener<T : Any>(
        val clazz: Class<*>,
        private val observable: ObservableValue<T>,
        private val callback: suspend (T) -> Unit,
        returnDispatcher: CoroutineDispatcher
    ) {
        /**
         * A SupervisorJob keeps one failing callback from cancelling the scope and silencing every
         * later event.
         */
        private val job = SupervisorJob()
        private val scope = CoroutineScope(job + returnDispatcher)

        /**
         * Stored in a field so removeObserver gets the same reference. A fresh lambda would never
         * match.
         */
        private val observer: (T) -> Unit = { event: T -> doAction(event) }

        init {
            observable.observe(observer)
        }

        fun doAction(event: T) {
            scope.launch {
                // The callback is skipped once dispose has cancelled the job.
                if (isActive) {
                    callback(event)
                }
            }
        }

        fun dispose() {
            observable.removeObserver(observer)
            job.cancel()
        }
    }
}
