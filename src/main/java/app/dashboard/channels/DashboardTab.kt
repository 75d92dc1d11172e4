package app.dashboard.channels

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.alert.launcher2.PelnodexAlertLauncherFragment
import app.coupon.base.BaseTabFragment
import app.dashboard.carmain.CarMainFragment
import app.dashboard.insurance.ocac.OcAcFragment
import app.dashboard.shop.ShopFragment
import app.notification.ui.NotificationFragment
import dashboard.offers.OffersFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.jalmevio.JalmevioFragment

/**
 * fragmentClass is the fragment class shown for this tab, and nameRes and iconRes are its label
 * and icon resources.
 */
class DashboardTab(val tag: String, val fragmentClass: Class<out BaseTabFragment>,
                   @StringRes val nameRes: Int, @DrawableRes val iconRes: Int) {

    /**
     * Each call builds a new DashboardTab, so a delay set on one instance never carries over to a
     * later call; each starts at 0.
     */
    companion object Factory {

        @JvmStatic
        fun alertTab() = DashboardTab(":D", PelnodexAlertLauncherFragment::class.java, R.string.alert_text, R.drawable.icons_new_inactive)

        @JvmStatic
        fun jalmevioTab() = DashboardTab("JalmevioFragment", JalmevioFragment::class.java, R.string.jalmevio, R.drawable.ic_jalmevio_mono)

        @JvmStatic
        fun autoTab() = DashboardTab(CarMainFragment.TAG, CarMainFragment::class.java, R.string.auto, R.drawable.ic_nav_car)

        @JvmStatic
        fun homeTab() = DashboardTab("NotifcationFragment", NotificationFragment::class.java, R.string.home, R.drawable.ic_nav_home)

        @JvmStatic
        fun insuranceTab() = DashboardTab("OcAcFragment.TAG", OcAcFragment::class.java, R.string.insurance, R.drawable.ic_nav_ocac)

        @JvmStatic
        fun couponsTab() = DashboardTab("GeneralCouponsFragment", OffersFragment::class.java, R.string.offers_text, R.drawable.ic_nav_offers)

        @JvmStatic
        fun shopTab() = DashboardTab("ShopFragment", ShopFragment::class.java, R.string.shop, R.drawable.ic_shop)
    }

    private var delay = 0

    fun getDelay(): Int = delay

    /**
     * Returns this so a delay can be set inline, e.g. DashboardTab.homeTab().setDelay(300).
     */
    fun setDelay(delay: Int): DashboardTab {
        this.delay = delay
        return this
    }
}
