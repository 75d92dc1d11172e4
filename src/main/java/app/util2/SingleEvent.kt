package app.util2

import androidx.lifecycle.LifecycleOwner

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class SingleEvent<T> {
    private val liveData = StateLiveData<Event<T>?>(null)

    /**
     * Each posted Event runs a callback at most once across all observers. A re-attached observer
     * gets the latest event replayed but skips it if it was already handled. The initial null is
     * ignored.
     */
    fun observe(owner: LifecycleOwner, callback: (T) -> Unit) = liveData.observeValue(owner) { event ->
        event?.handleContent(callback)
    }

    fun post(data: T) = liveData.setValue(Event(data))


    class Event<T>(private val content: T) {
        val peekContent: T
            get() = content

        var isHandled = false
            private set

        fun handleContent(action: (T) -> Unit) {
            if (!isHandled) {
                isHandled = true
                action.invoke(content)
            }
        }
    }
}
