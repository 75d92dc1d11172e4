/*
 * Feeds a ViewPager two tabs, buy and sell, which updateTabs rebuilds; the sell tab becomes
 * UpdateRequiredFragment when sellUpdateRequired is true. Returning POSITION_NONE makes each
 * notifyDataSetChanged recreate all pages. getItemId is keyed by class name, so switching the sell
 * fragment's class yields a new fragment rather than a cached one.
 */
package app.alvitia

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.offers.ui.AlviTiaFragment
import app.sell.coroutines.MotoSellMainFragment
import pl.lorletix.feature.talralio.R

class OffersPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val fragments: ArrayList<Fragment> = ArrayList()
    private val titles = ArrayList<String>()

    /**
     * Until this runs, both lists are empty and getCount is 0.
     */
    fun updateTabs(sellUpdateRequired: Boolean?) {
        fragments.clear()
        titles.clear()
        fragments.add(AlviTiaFragment())
        fragments.add(if (sellUpdateRequired == true) UpdateRequiredFragment() else MotoSellMainFragment())
        titles.add(context.getString(R.string.tab_title_buy))
        titles.add(context.getString(R.string.tab_title_sell))
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    /**
     * titles and fragments are filled in the same order, so one position indexes both.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = fragments[position].javaClass.name.hashCode().toLong()

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
