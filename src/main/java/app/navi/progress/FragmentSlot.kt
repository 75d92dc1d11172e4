/*
 * Bundles a slot type, a fragment class and its container view id.
 */
package app.navi.progress

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

class FragmentSlot(
        val type: FragmentSlotType,
        val clazz: Class<out Fragment>,
        @IdRes val containerId: Int
)
