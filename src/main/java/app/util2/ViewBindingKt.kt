/*
 * Creates view bindings: for activities, lazily on first access; for fragments, through a delegate
 * built from the fragment and a bind factory.
 */
package app.util2

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.libraries.uicomponents.utils.FragmentViewBindingDelegate

inline fun <T : ViewBinding> AppCompatActivity.viewBindingLazy(
        crossinline bindingInflater: (LayoutInflater) -> T
) =
        lazy(LazyThreadSafetyMode.NONE) {
            bindingInflater.invoke(layoutInflater)
        }

inline fun <T : ViewBinding> Fragment.fragmentViewBinding(
        noinline viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
