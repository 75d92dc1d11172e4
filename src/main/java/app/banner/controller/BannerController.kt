package app.banner.controller

import app.banner.popup.Banner

/**
 * All banners must be added with [BannerController] (see [getTopController] and [getBottomController]).
 * It ensures the banner behaviours are the same (i.e. proper banner is shown when another is dismissed).
 * Each Banner should have similar [Position] and should never change it.
 */
interface BannerController {

    /**
     * Most banners active at once; further ones are queued.
     */
    fun getMaxBanners(): Int

    /**
     * Stops banners until the dashboard next becomes visible.
     */
    fun suspend()

    /**
     * Checks if controller is currently able to show dashboardBanners
     */
    fun isBannersEnabled(): Boolean

    /**
     * @return offset of the banner
     */
    fun getBannerOffset(banner: Banner): Int

    /**
     * Checks if banner is already added (as active banner)
     */
    fun hasBanner(banner: Banner): Boolean

    /**
     * Dismiss specified type; if null - all dismiss
     */
    fun dismissAll(type: Class<out Banner>? = null)

    /**
     * Shows the banner, or queues it when it can't be shown yet
     */
    fun addBanner(banner: Banner)

    /**
     * With showNextBanner false, the queue is not advanced even if the dashboard is visible.
     */
    fun onBannerDismiss(banner: Banner, showNextBanner: Boolean = true)

    /**
     * Simple getter, that check current state of controller/dashboard
     */
    fun isShowing(): Boolean

    fun canDrawOverlays(): Boolean

    fun decrementCappings()

    fun onDashboardVisibilityChanged(value: Boolean)

    /**
     * Turns showing banners at this position on or off.
     */
    fun setEnabled(enabled: Boolean)

    /**
     * Forgets the views of the active banners (after a configuration change); they are queued again.
     */
    fun reset()

    /**
     * Dismisses every banner, active and queued.
     */
    fun destroy()

}
