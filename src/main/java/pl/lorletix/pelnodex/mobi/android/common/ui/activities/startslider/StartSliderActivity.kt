/*
 * Shows a swipeable slider of four pages with dot indicators and a single button that moves to the
 * next page or, on the last page, closes the screen. onCreate builds the fragments and attaches
 * them to the ViewPager through SliderPagerAdapter. It then links the TabLayout dots and rewires
 * the button's text and click handler each time a page is selected. The shown flag is stored in
 * preferences as soon as the screen is created, before the user reaches the end.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.startslider

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import pl.lorletix.pelnodex.mobi.android.resources.R
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import app.prefs.PreferenceKey2
import app.startslider.SliderFragment
import app.startslider.SliderPagerAdapter

class StartSliderActivity : AbstractActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so it is already true while the base class's onCreate runs.
        this.isStartScreen = true

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_slider)

        var listOfFragments = createListOfFragments()

        findViewById<ViewPager>(R.id.startViewpager).adapter = SliderPagerAdapter(this, supportFragmentManager, listOfFragments)
        findViewById<TabLayout>(R.id.startTabDots).setupWithViewPager(findViewById<ViewPager>(R.id.startViewpager))

        // The initial state matches page 0, where the button jumps to page 1; onPageSelected
        // replaces this handler afterwards.
        findViewById<Button>(R.id.startSliderButton).setText(getString(R.string.next_text))
        findViewById<Button>(R.id.startSliderButton).setOnClickListener {
            findViewById<ViewPager>(R.id.startViewpager).setCurrentItem(1, true)
        }

        findViewById<ViewPager>(R.id.startViewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The last index, for example 3 with four fragments, turns the button into the
                // finish action; any other position advances to position + 1.
                if(position == listOfFragments.size -1) {
                    findViewById<Button>(R.id.startSliderButton).setText(getString(R.string.lets_go))
                    findViewById<Button>(R.id.startSliderButton).setOnClickListener {
                        this@StartSliderActivity.finish()
                    }
                } else {
                    findViewById<Button>(R.id.startSliderButton).setText(getString(R.string.next_text))
                    findViewById<Button>(R.id.startSliderButton).setOnClickListener {
                        this@StartSliderActivity.findViewById<ViewPager>(R.id.startViewpager).setCurrentItem(position + 1, true)
                    }
                }
            }
        })

        // Written on every creation, including recreation after rotation, so the slider counts as
        // shown even if the user leaves early.
        PreferencesProvider.getInstance().setBoolean(PreferenceKey2.START_SLIDER_SHOWN, true)
    }

    /**
     * The order of additions sets the slide order and the last index checked in onPageSelected.
     */
    private fun createListOfFragments() : List<Fragment> {
        var list = mutableListOf<Fragment>()

        list.add(
                SliderFragment.newInstance(R.drawable.mapa, R.string.start_slider_title_europa, R.string.start_slider_subtitle_europa, R.string.lets_go)
        )
        list.add(
                SliderFragment.newInstance(R.drawable.wyznacz_trasy_i_omijaj_korki, R.string.start_slider_title_smarttraffic, R.string.start_slider_subtitle_smarttraffic, R.string.lets_go)
        )
        list.add(
                SliderFragment.newInstance(R.drawable.nagrywanie, R.string.start_slider_title_record, R.string.start_slider_subtitle_record, R.string.lets_go)
        )
        list.add(
                SliderFragment.newInstance(R.drawable.hud, R.string.start_slider_title_hud, R.string.start_slider_subtitle_hud, R.string.lets_go)
        )

        return list
    }
}
