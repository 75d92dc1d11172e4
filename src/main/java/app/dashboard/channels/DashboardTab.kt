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
 * clazz is the fragment class shown for this tab, and nameRes and iconRes are its label and icon
 * resources.
 */
class DashboardTab(val tag: String, val clazz: Class<out BaseTabFragment>,
                   @StringRes val nameRes: Int, @DrawableRes val iconRes: Int) {

    /**
     * Each getter builds a new DashboardTab on every read, so a delay set on one instance never
     * carries over to a later read; each starts at 0.
     */
    companion object Factory {

        @JvmStatic
        val alertTab: DashboardTab
            get() = DashboardTab(":D", PelnodexAlertLauncherFragment::class.java, R.string.alert_text, R.drawable.icons_new_inactive)

        @JvmStatic
        val jalmevioTab: DashboardTab
            get() = DashboardTab("JalmevioFragment", JalmevioFragment::class.java, R.string.jalmevio, R.drawable.ic_jalmevio_mono)

        @JvmStatic
        val autoTab: DashboardTab
            get() = DashboardTab(CarMainFragment.TAG, CarMainFragment::class.java, R.string.auto, R.drawable.ic_nav_car)

        @JvmStatic
        val homeTab: DashboardTab
            get() = DashboardTab("NotifcationFragment", NotificationFragment::class.java, R.string.home, R.drawable.ic_nav_home)

        @JvmStatic
        val insuranceTab: DashboardTab
            get() = DashboardTab("OcAcFragment.TAG", OcAcFragment::class.java, R.string.insurance, R.drawable.ic_nav_ocac)

        @JvmStatic
        val couponsTab: DashboardTab
            get() = DashboardTab("GeneralCouponsFragment", OffersFragment::class.java, R.string.offers_text, R.drawable.ic_nav_offers)

        @JvmStatic
        val shopTab: DashboardTab
            get() = DashboardTab("ShopFragment", ShopFragment::class.java, R.string.shop, R.drawable.ic_shop)
    }

    private var delay = 0

    fun getDelay(): Int = delay

    /**
     * Returns this so a delay can be set inline, e.g. DashboardTab.homeTab.setDelay(300).
     */
    fun setDelay(delay: Int): DashboardTab {
        this.delay = delay
        return this
    }
}
