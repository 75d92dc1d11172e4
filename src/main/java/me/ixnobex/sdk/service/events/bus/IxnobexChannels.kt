/*
 * Keeps one shared Observable per event class for the whole process, created lazily on first post,
 * subscription or await. post stores the event as that class's current value, which notifies
 * observers at once on the posting thread. With retain false the value is cleared right after, so
 * observers still receive it but getLastEvent and later subscribers don't. awaitEvent returns the
 * retained value or suspends until the next post.
 */
package me.ixnobex.sdk.service.events.bus

import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import me.ixnobex.sdk.util.Log

object IxnobexChannels {

    private const val TAG = "IxnobexChannels -"

    /**
     * The synchronized wrapper guards single calls only, so iteration and lookup-then-insert take
     * the map's lock explicitly.
     */
    private val observables = Collections.synchronizedMap(mutableMapOf<Class<*>, Observable<*>>())

    @JvmStatic
    fun clear(clazz: Class<*>) {
        Log.d("$TAG Clearing observable for type: ${clazz.simpleName}")
        observables[clazz]?.clear()
    }

    @JvmStatic
    fun clearAll() {
        Log.d("$TAG Clearing all observables")
        synchronized(observables) {
            observables.forEach { entry ->
                entry.value.clear()
            }
        }
    }

    private fun <T : Any> forEvent(clazz: Class<T>): Observable<T> {
        // Holding the lock across lookup and insert stops two threads from creating separate
        // Observables for one class, which would split observers from posts.
        synchronized(observables) {
            var o = observables[clazz]
            if (o == null) {
                Log.d("$TAG Creating Observable for type: ${clazz.simpleName}")
                o = Observable<T>(null)
                observables[clazz] = o
            }
            @Suppress("UNCHECKED_CAST")
            return o as Observable<T>
        }
    }

    inline fun <reified T : Any> getLastEvent(): T? {
        return getLastEvent(T::class.java)
    }

    @JvmStatic
    fun <T : Any> getLastEvent(clazz: Class<T>): T? {
        // Null when nothing was posted, the value was cleared, or no Observable exists yet,
        // because this path never creates one.
        return observables[clazz]?.value as? T

    }

    @JvmOverloads
    @JvmStatic
    fun <T : Any> post(event: T, retain: Boolean = true) {
        // javaClass is the runtime class, so a subclass instance goes to its own channel rather
        // than its parent's.
        forEvent(event.javaClass).value = event
        if (!retain) {
            clear(event.javaClass)
        }
    }

    suspend inline fun <reified T : Any> awaitEvent(skipRetained: Boolean = false): T {
        return awaitEvent(T::class.java, skipRetained)
    }

    suspend fun <T : Any> awaitEvent(clazz: Class<T>, skipRetained: Boolean = false): T {
        Log.d("IxnobexChannels - Awaiting event: ${clazz.simpleName}")
        val observable = forEvent(clazz)

        if (skipRetained.not()) {
            observable.value?.let {
                return it
            }
        }

        // The one-time observer resumes this coroutine with the next non-null value.
        return suspendCoroutine<T> { cont ->
            observable.observeNextValue {
                cont.resume(it)
            }
        }
    }

    internal fun <T : Any> getObservableforEvent(clazz: Class<T>): Observable<T> {
        return forEvent(clazz)
    }
}
