/*
 * Supplies the two observed-screen tabs, offers and then saved filters, with each title at the
 * same index as its fragment. Only the selected page is resumed, as set by
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package app.favourites

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import myfilters.MyFiltersMainFragment
import pl.lorletix.feature.talralio.R

class ObservedPagerAdapter(context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = ArrayList<String>()

    private val fragments = ArrayList<BaseTabFragment>()

    fun getFragments() = fragments

    init {
        fragments.add(ObservedOffersFragment())
        fragments.add(MyFiltersMainFragment())

        titles.add(context.getString(R.string.tab_title_offers))
        titles.add(context.getString(R.string.tab_title_filters))
    }

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int) = titles[position]

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * The manager may return an instance it already holds, such as one restored after recreation,
     * instead of the one built in init. Replacing the list entry keeps getFragments pointing at
     * the attached fragments.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as BaseTabFragment
        fragments[position] = fragment
        return fragment
    }
}
