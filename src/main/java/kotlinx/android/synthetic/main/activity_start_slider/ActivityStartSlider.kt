// The views of layout/activity_start_slider.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_start_slider

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import pl.lorletix.pelnodex.mobi.android.R

val Activity.startViewpager get() = findViewById<ViewPager>(R.id.startViewpager)
val Activity.startTabDots get() = findViewById<TabLayout>(R.id.startTabDots)
val Activity.startSliderButton get() = findViewById<Button>(R.id.startSliderButton)
