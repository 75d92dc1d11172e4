/*
 * Connects the observed-offers pager to its TabLayout and forwards bottom-sheet events to every
 * pager fragment, calling onPageShown on expand and onPageHidden on collapse. The attached flag
 * keeps these calls paired, so repeated expands or collapses in a row call nothing extra.
 */
package app.favourites

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.alvitia.BottomSheetListener
import com.google.android.material.tabs.TabLayout

class TabPagerController(context : Context, fragmentManager : FragmentManager) :
    BottomSheetListener {

    private var attached = false

    /**
     * Created on first use, by attachTo or the first sheet event, whichever comes first.
     */
    private val adapterLazy = lazy { ObservedPagerAdapter(context, fragmentManager) }

    private val adapter : ObservedPagerAdapter by adapterLazy

    override fun onExpanded() {
        if (!attached) {
            adapter.getFragments().forEach {
                it.onPageShown()
            }
            attached = true
        }
    }

    override fun onCollapsed() {
        if (attached) {
            adapter.getFragments().forEach {
                it.onPageHidden()
            }
            attached = false
        }
    }

    /**
     * Null until attachTo runs. Before then, or for an index with no tab, selectTab and
     * setTabTitle do nothing.
     */
    private var tabLayout : TabLayout? = null

    fun attachTo(viewPager : ViewPager, tabLayout: TabLayout) {

        viewPager.adapter = adapter

        this.tabLayout = tabLayout

        tabLayout.setupWithViewPager(viewPager)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.getPosition()
            }
        })

    }
    fun selectTab(index : Int) {
        tabLayout?.getTabAt(index)?.select()
    }
    fun setTabTitle(position: Int, text: String) {
        tabLayout?.getTabAt(position)?.setText(text)
    }
}
