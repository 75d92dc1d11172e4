/*
 * Empty defaults for all three page-change callbacks let implementers override only the ones they
 * need.
 */
package app.quiz.education

import androidx.viewpager.widget.ViewPager

interface ViewPagerListener : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) = Unit
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        Unit

    override fun onPageScrollStateChanged(state: Int) = Unit
}
