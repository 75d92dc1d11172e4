/*
 * Supplies a pager with two fixed pages, built once in init and reused. The first is
 * BaseGeocodeListFragment.create(false) with the history-list title, and the second is
 * create(true) with the favourites-list title.
 */
package app.geocode.favorites.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

class HistoryPagerAdapter(
        fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()


    init {
        fragments.add(BaseGeocodeListFragment.create(false))
        fragments.add(BaseGeocodeListFragment.create(true))

        titles.add(App.context.getString(R.string.geocode_history_list))
        titles.add(App.context.getString(R.string.geocode_favourite_list))
    }

    override fun getCount(): Int {
        return fragments.size
    }


    /**
     * Titles are looked up by the same position as fragments, so both lists must keep the same
     * order and length.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]


    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
