// The views of layout/fragment_geocode_start.xml by id, as the Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.fragment_geocode_start

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.ViewFinder
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.common.newmap.search.newgeocode.lastfav.GeoViewPager

val Fragment.recyclerView get() = ViewFinder.find<RecyclerView>(this, R.id.recyclerView)
val Fragment.tabLayout get() = ViewFinder.find<TabLayout>(this, R.id.tabLayout)
val Fragment.viewPager get() = ViewFinder.find<GeoViewPager>(this, R.id.viewPager)
val Fragment.workDescriptionText get() = ViewFinder.find<TextView>(this, R.id.workDescriptionText)
val Fragment.workContainer get() = ViewFinder.find<RelativeLayout>(this, R.id.workContainer)
val Fragment.workIcon get() = ViewFinder.find<ImageView>(this, R.id.workIcon)
val Fragment.workMoreButton get() = ViewFinder.find<ImageButton>(this, R.id.workMoreButton)
val Fragment.homeDescriptionText get() = ViewFinder.find<TextView>(this, R.id.homeDescriptionText)
val Fragment.homeContainer get() = ViewFinder.find<RelativeLayout>(this, R.id.homeContainer)
val Fragment.homeIcon get() = ViewFinder.find<ImageView>(this, R.id.homeIcon)
val Fragment.homeMoreButton get() = ViewFinder.find<ImageButton>(this, R.id.homeMoreButton)
val Fragment.geocodeSearchView get() = ViewFinder.find<View>(this, R.id.geocodeSearchView)
val Fragment.mapSearchBanner get() = ViewFinder.find<MaterialCardView>(this, R.id.mapSearchBanner)
val Fragment.mapSearchBannerImg get() = ViewFinder.find<ImageView>(this, R.id.mapSearchBannerImg)
