/*
 * Ad fragment for the small slot. It matches the large one except for its layout and AdPlacement's
 * small placement id.
 */
package pl.lorletix.features.addapptr.view

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import app.core.features.ads.config.AdPlacement
import app.core.features.ads.view.BaseAdFragment
import pl.lorletix.features.addapptr.R

@Keep
class AdSmallFragment : BaseAdFragment() {
    /**
     * Looks up the container in the inflated view, so it can only be called once that view exists.
     */
    override fun provideBannerView(): FrameLayout = view?.findViewById<FrameLayout>(R.id.bannerView)!!

    /**
     * Returns null when the view is gone or the layout has no default banner.
     */
    override fun provideDefaultBannerView(): View? = view?.findViewById(R.id.defaultBannerView)

    override fun providePlacementId(): Int = AdPlacement.smallPlacementId()

    override fun provideLayout(): Int = R.layout.fragment_ad_small
}
