/*
 * Feeds a fixed list of fragments, built by the caller, to a view pager. It returns the list's own
 * instance at each position and uses the list size as the page count.
 */
package app.startslider

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SliderPagerAdapter(val context: Context,
                         val fragmentManager: FragmentManager,
                         val fragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    var currentPosition = 0

}
