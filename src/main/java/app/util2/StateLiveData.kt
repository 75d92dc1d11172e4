package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

open class StateLiveData<T>(val initialValue: T) : MutableLiveData<T>() {
    init {
        // This seeds the value so observers get initialValue at once. setValue here requires
        // construction on the main thread.
        setValue(initialValue)
    }

    // Seeded in init and only ever set to T values, so the value is never absent.
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    open fun observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
        observe(owner) { observer.invoke(it) }
    }
}
