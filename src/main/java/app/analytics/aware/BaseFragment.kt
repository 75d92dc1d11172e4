/*
 * Platform-fragment base whose refresh hook does nothing until a subclass overrides it.
 */
package app.analytics.aware

import android.app.Fragment

abstract class BaseFragment : Fragment(){
    override fun onStart() {
        super.onStart()
    }

    open fun refresh() {}
}
