/*
 * A property delegate that holds a fragment's value only while the fragment's view exists. At the
 * first start after each view creation, it registers an observer on the view lifecycle. That
 * view's destroy event drops the value, so reads throw until setValue is called again.
 */
package pl.lorletix.features.whatsnew.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
	private var _value: T? = null

	init {
		var started = false
		val viewObserver: LifecycleObserver = object : LifecycleObserver {
			@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
			fun onDestroyView() {
				// Resetting the flag lets the next view, created when the fragment comes back, get
				// its own observer on the following start.
				started = false
				_value = null
			}
		}

		fragment.lifecycle.addObserver(object : LifecycleObserver {
			@OnLifecycleEvent(Lifecycle.Event.ON_START)
			fun onStart() {
				if (!started) {
					fragment.viewLifecycleOwner.lifecycle.addObserver(viewObserver)

					started = true
				}
			}
		})
	}

	override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
		_value
				?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")

	override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
		_value = value
	}
}
