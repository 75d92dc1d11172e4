/*
 * Supplies three tutorial pages to a ViewPager, each inflated from its own layout. instantiateItem
 * inflates a page, reparses its tutorial_tv text as HTML, adds it to the container and returns the
 * view as the page key. isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package app.tutorial

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import pl.lorletix.pelnodex.alert.R

class TutorialPagerAdapter : PagerAdapter(){

    private val pageLayouts = listOf(
        R.layout.fragment_pelnodex_alert_tutorial_first,
        R.layout.fragment_pelnodex_alert_tutorial_second,
        R.layout.fragment_pelnodex_alert_tutorial_third
    )

    override fun getCount(): Int = pageLayouts.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(pageLayouts[position], container, false)

        view.findViewById<TextView>(R.id.tutorial_tv).let {
            // The layout text is read back as a plain string and parsed, so markup written in it
            // becomes styled text.
            it.text = Html.fromHtml(it.text.toString())
        }

        container.addView(view)
        return view
    }

}
