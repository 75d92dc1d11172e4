/*
 * Fragment property delegate that holds a value for as long as the fragment's current view lives.
 * On each fragment start, if it isn't already watching, it registers an observer on the current
 * viewLifecycleOwner. When that view lifecycle is destroyed, the observer nulls the value and
 * resets the flag, so the next start watches the new view. Reading while nothing is held throws.
 */
package pl.lorletix.pelnodex.alert.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value holder that automatically clears the reference if the viewLifecycleOwner of the Fragment
 * is destroyed.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {


    init {
        // Shared by both observers; it keeps the view observer from being added twice for the same
        // view.
        var started = false
        val viewObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyView() {
                started = false
                // Until setValue runs again, every getValue call throws.
                value = null
            }
        }
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                if (!started) {
                    // A recreated view gets a new viewLifecycleOwner, which is why registration
                    // happens again after a destroy.
                    fragment.viewLifecycleOwner.lifecycle.addObserver(viewObserver)
                    started = true
                }
            }
        })
    }

    private var value: T? = null


    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
