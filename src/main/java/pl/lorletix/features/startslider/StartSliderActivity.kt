/*
 * Shows a four-page introduction pager with dot indicators and one button. onCreate builds the
 * slides, binds them to the pager and the dots, and installs PageChangeListener, which rewires the
 * button each time a page is selected. On the last page the button finishes the activity, and on
 * any other page it moves one page forward. Opening the screen also stores a preference flag
 * saying the slider was shown.
 */
package pl.lorletix.features.startslider

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import app.startslider.SliderFragment
import app.startslider.SliderPagerAdapter
import kotlinx.android.synthetic.main.activity_start_slider.*

class StartSliderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_slider)
        val fragments = createSlides()
        startViewpager.adapter = SliderPagerAdapter(this, supportFragmentManager, fragments)
        startTabDots.setupWithViewPager(startViewpager)
        startSliderButton.text = getString(R.string.next_text)
        // ViewPager does not call onPageSelected for the page it starts on. This first listener
        // therefore covers page 0 and always jumps to index 1.
        startSliderButton.setOnClickListener { selectSecondSlide(it) }
        startViewpager.addOnPageChangeListener(PageChangeListener(fragments, this))
        // The flag is written when the screen is created, so it is true even if the user leaves
        // before reaching the last slide.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.START_SLIDER_SHOWN, true)
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }

    // The order of the slides sets the pager positions 0 to 3. Position 3 is the one
    // PageChangeListener treats as last.
    private fun createSlides(): List<Fragment> = arrayListOf<Fragment>().apply {
        add(SliderFragment.newInstance(R.drawable.mapa, R.string.start_slider_title_europa, R.string.start_slider_subtitle_europa, R.string.lets_go))
        add(SliderFragment.newInstance(R.drawable.wyznacz_trasy_i_omijaj_korki, R.string.start_slider_title_smarttraffic, R.string.start_slider_subtitle_smarttraffic, R.string.lets_go))
        add(SliderFragment.newInstance(R.drawable.nagrywanie, R.string.start_slider_title_record, R.string.start_slider_subtitle_record, R.string.lets_go))
        add(SliderFragment.newInstance(R.drawable.hud, R.string.start_slider_title_hud, R.string.start_slider_subtitle_hud, R.string.lets_go))
    }

    private fun selectSecondSlide(it: View?) {
        startViewpager.setCurrentItem(1, true)
    }

    class PageChangeListener(private val fragments: List<Fragment>, private val activity: StartSliderActivity) : ViewPager.OnPageChangeListener {
        // On the last slide the button closes the slider, otherwise it moves to the next slide
        override fun onPageSelected(position: Int) {
            // With four slides, fragments.size - 1 is 3. Selecting position 3 gives the finish
            // button, and positions 0 to 2 get the next-page handler.
            if (position == fragments.size - 1) {
                activity.startSliderButton.text = activity.getString(R.string.lets_go)
                // Each selection replaces the button's previous click listener, so only the
                // handler for the current page stays active.
                activity.startSliderButton.setOnClickListener { finishActivity(it) }
            } else {
                activity.startSliderButton.text = activity.getString(R.string.next_text)
                // The lambda captures position, so after page 2 is selected a click calls
                // setCurrentItem(3).
                activity.startSliderButton.setOnClickListener { goToPage(position, it) }
            }
        }

        private fun finishActivity(it: View?) {
            activity.finish()
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        private fun goToPage(position: Int, it: View) {
            activity.startViewpager.setCurrentItem(position + 1, true)
        }
    }

}
