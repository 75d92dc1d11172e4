/*
 * Declares the callbacks a host screen gives the geocode search UI, with default bodies for the
 * optional ones. setupVoiceSearch restyles the SearchView's magnifier icon as a tinted, padded
 * microphone button. Clicking that button resets the given fragment's state.
 */
package geocode.search.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import app.device.AppEnvironment
import app.device.DensityUtils
import androidx.core.content.ContextCompat
import geocode.search.ui2.GeocodeSearchFragment
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.pelnodex.mobi.android.core.R

interface GeocodeSearchView {
    fun updateSearchView(geocode: String, requestFocus: Boolean, isFromDeepLink: Boolean = false)
    fun updateSearchText(geocode: String, isFromDeepLink: Boolean)
    fun onGeocodeChosen(
        geocode: WaypointsGeocode,
        position: Int? = null)

    fun setupVoiceSearch(searchView: SearchView, geocodeFragment: GeocodeSearchFragment) {
        val mMagIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon) as ImageView
        val viewGroup = mMagIcon.parent as ViewGroup
        // re-adding the icon moves it to the end of its parent
        viewGroup.removeView(mMagIcon)
        viewGroup.addView(mMagIcon)
        if (AppEnvironment.isHuawei) {
            // On Huawei devices the icon gets zero width and height, so it stays in the layout but
            // takes no space.
            mMagIcon.layoutParams = LinearLayout.LayoutParams(0, 0)
        }
        mMagIcon.visibility = View.VISIBLE
        mMagIcon.setColorFilter(ContextCompat.getColor(searchView.context, R.color.black_six_54))
        val padding = DensityUtils.dpToPx(4f, searchView.context).toInt()
        // The same 4 dp of padding, converted to pixels for this context, is applied on every
        // side.
        mMagIcon.setPadding(padding, padding, padding, padding)
        mMagIcon.setImageResource(R.drawable.ic_mic_white_48dp)

        mMagIcon.setOnClickListener { geocodeFragment.onStateReset() }
    }
    /**
     * By default, search is reported as disabled, and tab reset and start do nothing; implementers
     * override what they need.
     */
    fun isSearchEnabled(): Boolean = false

    fun onTabsReset() {}

    fun onStart() {}
}
