package app.util2

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import d.c.a.e_2
import pl.lorletix.libraries.uicomponents.utils.FragmentViewBindingDelegate

inline fun <T : ViewBinding> e_2.viewBindingLazy(
        crossinline bindingInflater: (LayoutInflater) -> T
) =
        lazy(LazyThreadSafetyMode.NONE) {
            bindingInflater.invoke(layoutInflater)
        }

inline fun <T : ViewBinding> Fragment.fragmentViewBinding(
        noinline viewBindingFactory: (View) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
