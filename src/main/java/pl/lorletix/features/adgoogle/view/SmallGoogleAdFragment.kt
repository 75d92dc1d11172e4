/*
 * Supplies the small banner layout to GoogleAdFragment and finds its ad view and default banner
 * view in the fragment's view, so both lookups throw if that view is not yet created.
 */
package pl.lorletix.features.adgoogle.view

import android.view.View
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads.banner.GoogleAdFragment
import pl.lorletix.features.adgoogle.R

@Keep
class SmallGoogleAdFragment : GoogleAdFragment() {

        override fun provideBannerView(): AdManagerAdView =
            view!!.findViewById<AdManagerAdView>(R.id.adManagerAdView)

        override fun provideDefaultBannerView(): View =
            view!!.findViewById(R.id.defaultBannerView)

        override fun provideLayout(): Int = R.layout.fragment_google_ad_small
}
