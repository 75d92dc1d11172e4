/*
 * Keeps the banners of one screen edge in two lists: activeBanners, newest first, and
 * bannersQueue, served first in first out. addBanner either shows a banner at once or queues it.
 * showBanner puts the banner at the front, restacks the offsets and calls remove() on the older
 * ones. A dismissal, or the dashboard becoming visible, pulls the next banner from the queue. The
 * limit on active banners comes from subclasses through getMaxBanners.
 */
package app.banner.controller

import android.os.Build
import android.provider.Settings
import app.banner.popup.Banner
import app.core.runtime.config.AppConfig
import app.dashboard.banner.StartViewPopup
import app.log2.AppLogger
import app.log2.CrashReporter
import app.model.promo.capping.CappingStore
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import pl.lorletix.pelnodex.mobi.android.common.App

abstract class AbstractBannerController : BannerController {

    /**
     * Index 0 is the most recently shown banner, and entries are matched by identity, not
     * equality.
     */
    val activeBanners = mutableListOf<BannerWithOffset>()
    val bannersQueue = mutableListOf<Banner>()
    var bannersEnabled = false
    var isDashboardVisible = false

    override fun suspend() {
        bannersEnabled = false
    }

    override fun isBannersEnabled() = bannersEnabled

    /**
     * Throws IllegalArgumentException when the banner is not active, so check hasBanner first.
     */
    override fun getBannerOffset(banner: Banner): Int {
        return activeBanners.firstOrNull { it.banner === banner }?.offset
                ?: throw IllegalArgumentException("Cannot get offset for not added banner: $banner")
    }

    override fun hasBanner(banner: Banner): Boolean {
        return activeBanners.any { it.banner === banner }
    }

    override fun dismissAll(type: Class<out Banner>?) {
        // Queued banners are dropped only on an exact class match, while active ones are dismissed
        // for the type or any subclass. A null type matches all.
        bannersQueue.removeAll { type == null || it::class.java == type }
        activeBanners.map { it.banner }
                .filter { type == null || type.isInstance(it) }
                .forEach { it.dismiss() }
    }


    override fun onDashboardVisibilityChanged(value: Boolean) {
        isDashboardVisible = value

        if (isDashboardVisible) {
            bannersEnabled = true

            if (activeBanners.size > 0) {
                // Active banners are shown again here. A banner is taken from the queue only when
                // none is active.
                activeBanners.forEach { b ->
                    AppLogger.logDebug("onShowBannerEvent PelnodexChannels.post AbstractBannerController.canShowDashboardBanners() activeBanners");
                    b.banner.show()
                }
            } else {
                showNextFromQueue()
            }
        }
    }

    override fun onBannerDismiss(banner: Banner, showNextBanner: Boolean) {
        activeBanners.removeAll { it.banner === banner }

        updateOffsets()

        activeBanners.forEach { it.banner.remove() }

        if (isDashboardVisible && showNextBanner) {
            showNextFromQueue()
        }
    }

    override fun isShowing() = isDashboardVisible && bannersEnabled

    override fun setEnabled(enabled: Boolean) {
        bannersEnabled = enabled
    }

    override fun reset() {
        // Active banners go back to the front of the queue in their list order, so the newest is
        // shown first again.
        bannersQueue.addAll(0, activeBanners.map { it.banner })
        activeBanners.clear()
    }

    override fun destroy() = dismissAll(null)

    override fun decrementCappings() {
        activeBanners.forEach {
            val banner = it.banner

            if (banner is StartViewPopup) {
                val cappingsPref = PreferenceKey2.CAPPING_STARTUP_VIEW_USER
                val prefs = AppPreferencesHolder.appPreferences
                // Read the value by the storage type the key declares
                val cappingsValue: CappingStore = when {
                    cappingsPref.isBoolUsed -> prefs.getBoolean(cappingsPref) as CappingStore
                    cappingsPref.isFloatUsed -> prefs.getFloat(cappingsPref) as CappingStore
                    cappingsPref.isIntUsed -> prefs.getInt(cappingsPref) as CappingStore
                    cappingsPref.isLongUsed -> prefs.getLong(cappingsPref) as CappingStore
                    cappingsPref.isStringUsed -> prefs.getString(cappingsPref) as CappingStore
                    cappingsPref.isObjectUsed -> prefs.getObject(cappingsPref, CappingStore::class.java)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }

                AppLogger.logDebug("cappingPrefs dec() ${cappingsValue.decrement(it.banner.bannerId).save()}")
            }
        }
    }

    private fun showNextFromQueue() {
        bannersQueue.firstOrNull()?.let {
            bannersQueue.removeAt(0)
            showBanner(it)
        }
    }

    /**
     * Before Android M (API 23) the overlay permission is granted at install, so only newer
     * versions ask Settings.
     */
    override fun canDrawOverlays() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || Settings.canDrawOverlays(App.context)

    override fun addBanner(banner: Banner) {
        // Without overlay permission, every banner except a StartViewPopup is dropped silently,
        // not queued.
        if (!canDrawOverlays() && banner !is StartViewPopup) {
            return
        }

        if (activeBanners.any { it.banner === banner } || bannersQueue.any { it === banner }) {
            val exception = IllegalArgumentException("Banner already added: $banner; activeBanners: ${activeBanners.size}; bannersQueue: ${bannersQueue.size}")
            // A duplicate, compared by identity, throws when AppConfig.pushEnabled is set and is
            // otherwise only reported.
            if (AppConfig.pushEnabled)
                throw exception
            else
                CrashReporter.logException(exception)
            return
        }


        // A StartViewPopup waits in the queue while the dashboard is hidden. Other banners show
        // while fewer than getMaxBanners are active: on the top controller (limit 3), a banner
        // shows with two active and is queued with three.
        if (banner is StartViewPopup && !isDashboardVisible) {
            AppLogger.logDebug("BannerY bannersQueue.add(banner) ${isDashboardVisible}")
            bannersQueue.add(banner)
        } else if (activeBanners.size < getMaxBanners()) {
            showBanner(banner)
        }
        else {
            bannersQueue.add(banner)
        }
    }

    /**
     * Stacks banners from the edge by summed containerHeight. Heights 50 and 30 give offsets 0 and
     * 50, newest first.
     */
    open fun updateOffsets() {
        var offset = 0

        activeBanners.forEach {
            it.offset = offset
            offset += it.banner.containerHeight
        }
    }


    open fun showBanner(banner: Banner) {
        activeBanners.add(0, banner.withOffset())
        AppLogger.logDebug("onShowBannerEvent PelnodexChannels.post AbstractBannerController.showBanner()");
        banner.show()

        updateOffsets()

        // remove() is called on every older banner, so show() was called only on the new one.
        activeBanners.drop(1).forEach { it.banner.remove() }
    }
}
