package app.core.features.ads.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.ads.addapptr.AddapptrFragments

/**
 * Base for an AddApptr banner fragment. Subclasses supply the layout, the frame that holds the
 * banner, an optional placeholder and the placement id; the kit follows this fragment's resume
 * and pause, and a banner the kit has loaded replaces the placeholder.
 */
abstract class BaseAdFragment : Fragment() {

    private val controller by lazy { AddapptrFragments.getAdConfigController() }

    @LayoutRes
    abstract fun provideLayout(): Int
    abstract fun provideBannerView(): FrameLayout
    abstract fun provideDefaultBannerView(): View?
    abstract fun providePlacementId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(provideLayout(), container, false)

    override fun onResume() {
        super.onResume()
        controller.onResume(activity)
        if (controller.isLoaded(providePlacementId())) {
            val banner = controller.getBannerView(providePlacementId())
            (banner.parent as? ViewGroup)?.removeView(banner)
            provideBannerView().removeAllViews()
            provideBannerView().addView(banner)
            provideDefaultBannerView()?.visibility = View.INVISIBLE
        }
    }

    override fun onPause() {
        controller.onPause(activity)
        super.onPause()
    }
}
