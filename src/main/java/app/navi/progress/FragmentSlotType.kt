/*
 * Contract for a slot's container view id and fragment class.
 */
package app.navi.progress

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

interface FragmentSlotType {

    @get:IdRes
    val containerId: Int

    val fragmentClass: Class<out Fragment>
}
