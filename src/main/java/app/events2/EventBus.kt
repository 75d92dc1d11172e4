package app.events2

import app.log2.AppLogger
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * An event bus for posting and awaiting events across components. One component posts an event, another awaits it.
 *
 * - Define an event type:
 *     data class LoginEvent(val token: String)
 *
 * - Post an event (from anywhere). retain = true (default) keeps the posted value as the latest value for its type,
 *   retain = false clears it right after posting:
 *     EventBus.postEvent(LoginEvent("abc"), retain = false)
 *     EventBus.postEvent(LoginEvent("abc"), retain = true)
 *
 * - Await an event:
 *     • If a value is already retained for the type and skipRetained == false, it is returned immediately (without clearing).
 *     • Otherwise the current coroutine suspends until the observable of the type delivers a posted event.
 *
 *     val event: LoginEvent? = EventBus.await<LoginEvent>(skipRetained = false)
 *
 *   `await` overloads:
 *     • await<T>(skipRetained: Boolean = false)        → reified variant
 *     • awaitEvent(clazz, skipRetained)                → class-based variant
 *
 * - Retained events utilities:
 *     • getRetained<T>()                      → inline reified helper returning latest value of T or null if none is retained.
 *     • getRetainedOfType(clazz)              → Java-friendly helper (same as above) used by getRetained().
 *     • receiver.observableFor(clazz)         → returns the ObservableValue for clazz for manual subscriptions.
 *     • clearObservable(clazz)  / clearAll()  → manually reset values without removing keys.
 */
object EventBus {
    private const val TAG_PREFIX = "PelnodexChannels -"
    /**
     * Keyed by exact runtime class, so a subclass event never reaches waiters on its supertype.
     */
    private val observables: MutableMap<Class<*>, ObservableValue<*>> = Collections.synchronizedMap(mutableMapOf())

    @JvmStatic
    fun clearObservable(clazz: Class<*>) {
        AppLogger.logDebug("$TAG_PREFIX Clearing observable for type: ${clazz.simpleName}")

        // A type with no entry is left untouched, and no observable is created for it.
        observables[clazz]?.clearValue()
    }

    @JvmStatic
    fun clearAll() {
        AppLogger.logDebug("$TAG_PREFIX Clearing all observables")

        // Reset values but preserve keys
        synchronized(observables) {
            observables.forEach { (_, observable) -> observable.clearValue() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> getOrCreateObservable(clazz: Class<T>): ObservableValue<T> {
        return observables.getOrPut(clazz) {
            AppLogger.logDebug("$TAG_PREFIX Creating Observable for type: ${clazz.simpleName}")

            ObservableValue<T>(null)
        } as ObservableValue<T>
    }

    // Internal helpers providing functionality for inline wrappers
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getRetainedOfType(clazz: Class<T>): T? {
        // No entry is created, so the result is null for a type never posted or awaited.
        val obs = observables[clazz] as? ObservableValue<T>
        return obs?.value
    }

    // Post an event globally (optionally retained across observation windows)
    @JvmStatic
    @JvmOverloads
    fun <T : Any> postEvent(event: T, retain: Boolean = true) {
        // event.javaClass is the runtime class, so waiters must await that exact class.
        val obs = getOrCreateObservable(event.javaClass)
        AppLogger.logDebug("$TAG_PREFIX Posting event: $event, retain=$retain")

        // With retain = false the value is cleared right after being set, so getRetained and later
        // awaits do not return it.
        obs.value = event
        if (!retain) clearObservable(event.javaClass)
    }

    // Post an event without retaining it
    @JvmStatic
    fun <T : Any> postTransient(event: T) = postEvent(event, retain = false)

    // Suspend until an event of specific class is posted
    // skipRetained=false (default): if a value is already present, returns it. skipRetained=true: waits for the observable to deliver an event.
    suspend fun <T : Any> awaitEvent(clazz: Class<T>, skipRetained: Boolean = false): T? {
        AppLogger.logDebug("$TAG_PREFIX Awaiting event: ${clazz.simpleName}")

        val obs = getOrCreateObservable(clazz)
        // A retained value is returned without being cleared, so repeated awaits keep returning
        // the same event.
        if (!skipRetained) {
            val current = obs.value
            if (current != null) return current
        }
        // There is no timeout; if nothing of this class is posted, the coroutine stays suspended.
        return suspendCoroutine { cont ->
            obs.observeOnce { event -> cont.resume(event) }
        }
    }

    // Await and return the event as reified type
    suspend inline fun <reified T : Any> await(skipRetained: Boolean = false): T? =
        awaitEvent(T::class.java, skipRetained)

    // Returns retained value of type T if any (null if cleared)
    inline fun <reified T : Any> getRetainedOfType(): T? = getRetainedOfType(T::class.java)

    // Expose raw ObservableValue for advanced use
    fun <T : Any> EventReceiver.observableFor(clazz: Class<T>): ObservableValue<T> =
        getOrCreateObservable(clazz)
}
