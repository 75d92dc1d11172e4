package app.common.ui.device.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Like lazy, but the value may be set: the initializer runs on the first read only when nothing
 * was set before.
 */
class MutableLazy<T>(private var initializer: (() -> T)?) : ReadWriteProperty<Any?, T> {
    private var value: Any? = null
    private var initialized = false

    fun isInitialized(): Boolean = initialized

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!initialized) setValue(thisRef, property, initializer!!())
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initialized = true
        initializer = null
    }
}

fun <T> mutableLazy(initializer: () -> T) = MutableLazy(initializer)
