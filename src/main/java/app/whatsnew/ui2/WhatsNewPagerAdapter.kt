/*
 * Supplies a fixed list of eight layouts to a ViewPager, inflating each page only when the pager
 * asks for it. The inflated View itself is returned as the page key, so isViewFromObject is a
 * plain equality check and destroyItem removes that same view.
 */
package app.whatsnew.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import pl.lorletix.features.whatsnew.R

class WhatsNewPagerAdapter : PagerAdapter() {

    /**
     * The list order sets the page index, and its size sets getCount. The fragment's handling of
     * indexes 0, 1 to 6, and 7 depends on this order.
     */
    val pageLayouts = listOf(
        R.layout.fragment_whats_new_first,
        R.layout.fragment_whats_new_second,
        R.layout.fragment_whats_new_third,
        R.layout.fragment_whats_new_fourth,
        R.layout.fragment_whats_new_fifth,
        R.layout.fragment_whats_new_sixth,
        R.layout.fragment_whats_new_seventh,
        R.layout.fragment_whats_new_final
    )

    override fun getCount() = pageLayouts.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = pageLayouts[position]

        // Inflated without attaching, then added by hand, so the returned object is the page view
        // itself.
        return inflater.inflate(layout, container, false).also {
            container.addView(it)
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
