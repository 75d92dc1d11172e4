// The views of layout/fragment_moto_pelnodex.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_moto_pelnodex

import android.view.View
import android.widget.Button
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R

val Fragment.sellButton get() = ViewFinder.find<Button>(this, R.id.sellButton)
val Fragment.filterButton get() = ViewFinder.find<Button>(this, R.id.filterButton)
val Fragment.sortButton get() = ViewFinder.find<Button>(this, R.id.sortButton)
val Fragment.separator get() = ViewFinder.find<View>(this, R.id.separator)
val Fragment.actionButtonsParent get() = ViewFinder.find<View>(this, R.id.actionButtonsParent)
val Fragment.bottomSheet get() = ViewFinder.find<RelativeLayout>(this, R.id.bottomSheet)
val Fragment.imageSwitcher get() = ViewFinder.find<ImageSwitcher>(this, R.id.imageSwitcher)
val Fragment.observedTitle get() = ViewFinder.find<TextView>(this, R.id.observedTitle)
val Fragment.hidedContent get() = ViewFinder.find<View>(this, R.id.hidedContent)
val Fragment.observedTabLayout get() = ViewFinder.find<TabLayout>(this, R.id.observedTabLayout)
val Fragment.observedCount get() = ViewFinder.find<TextView>(this, R.id.observedCount)
val Fragment.tabLayout get() = ViewFinder.find<TabLayout>(this, R.id.tabLayout)
val Fragment.progress get() = ViewFinder.find<ProgressBar>(this, R.id.progress)
val Fragment.observedViewPager get() = ViewFinder.find<ViewPager>(this, R.id.observedViewPager)
val Fragment.viewPager get() = ViewFinder.find<ViewPager>(this, R.id.viewPager)
val Fragment.filtersText get() = ViewFinder.find<TextView>(this, R.id.filtersText)
val Fragment.filterImage get() = ViewFinder.find<ImageView>(this, R.id.filterImage)
val Fragment.jalmevioBannerLarge get() = ViewFinder.find<View>(this, R.id.jalmevioBannerLarge)
val Fragment.jalmevioBannerClose get() = ViewFinder.find<View>(this, R.id.jalmevioBannerClose)
val Fragment.jalmevioBannerGoForApp get() = ViewFinder.find<View>(this, R.id.jalmevioBannerGoForApp)
