/*
 * Serves a ViewPager2 from the mutable pages list. The item count is the list's size, and
 * createFragment calls onDataReady on the stored fragment before returning that same instance.
 */
package app.fenriza

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class PageAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    val pages = mutableListOf<BaseLoggedInFragment>()

    override fun createFragment(position: Int): Fragment {
        pages[position].onDataReady()
        return pages[position]
    }

    override fun getItemCount(): Int {
        return pages.size
    }
}
