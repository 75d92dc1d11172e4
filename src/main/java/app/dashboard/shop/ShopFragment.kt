/*
 * Shop tab that inflates fragment_shop and fades its view in over 500 ms. It hides and collapses
 * the panel through the inherited appBarListener. The shop button opens an external web page. The
 * Shop_visited event is logged only on a fresh creation, so recreations such as rotation do not
 * log it again.
 */
package app.dashboard.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.action2.AppIntents
import app.analytics2.Analytics
import app.coupon.base.BaseTabFragment
import kotlinx.android.synthetic.main.fragment_shop.*
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * [Fragment] representing shop
 */
class ShopFragment : BaseTabFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nestedScrollView?.isNestedScrollingEnabled = false

        // Alpha starts at 0 so the animation fades the view from invisible to fully opaque.
        view.alpha = 0f
        view.animate().alpha(1.0f).setDuration(500).start()

        appBarListener.setPanelVisible(false)
        appBarListener.setExpanded(false)

        buttonShop.setOnClickListener { openShopWebsite(it) }

        // Saved state is null only on first creation, so restored instances skip the analytics
        // event.
        if (savedInstanceState == null) {
            Analytics.logEvent(requireContext(), "Shop_visited")
        }
    }

    override fun getTabTag() = TAG

    private fun openShopWebsite(view: View) {
        AppIntents.openExternalUrl("https://shop.example/?utm_source=app&utm_medium=bottom_menu", requireContext())
    }

    companion object FACTORY {

        const val TAG = "ShopFragment"
    }
}
