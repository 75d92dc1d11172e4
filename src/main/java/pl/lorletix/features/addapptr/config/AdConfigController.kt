/*
 * Wraps the AATKit ad SDK behind the app's ad controller interface as one shared object. init must
 * run first: it builds the SDK configuration with the listener as delegate and consent withheld,
 * initializes AATKit, then creates the two sticky banner placements and stores their ids in
 * StickyPlacements. The other methods pass a placement id straight through to AATKit. The delegate
 * logs each SDK event, and only aatkitHaveAd is passed on to callback.
 */
package pl.lorletix.features.addapptr.config

import android.app.Activity
import android.app.Application
import android.view.View

import androidx.annotation.Keep

import com.intentsoftware.addapptr.AATKit
import com.intentsoftware.addapptr.AATKitConfiguration
import com.intentsoftware.addapptr.AATKitReward
import com.intentsoftware.addapptr.BannerPlacementLayout
import com.intentsoftware.addapptr.NonIABConsent
import com.intentsoftware.addapptr.PlacementSize
import com.intentsoftware.addapptr.SimpleConsent
import com.intentsoftware.addapptr.ad.VASTAdData

import app.common.features.ads.placement.PlacementCallback
import app.common.features.ads.placement.StickyPlacements
import app.crashlog.feature.ConsoleFileTagLogger

@Keep
object AdConfigController : app.ads.addapptr.AdConfigController {
    /**
     * Set by outside code; while it is null, loaded-ad events are only logged and reach no one.
     */
    var callback : PlacementCallback? = null

    /**
     * Built on the first write, so nothing is created until an SDK event or other log call
     * happens.
     */
    private val logger by lazy { ConsoleFileTagLogger("AdConfigController", "app-log.txt") }

    /**
     * Handed to the SDK as its delegate in init, so these methods only run after AATKit.init.
     */
    val listener = object : AATKit.Delegate {
        override fun aatkitHaveVASTAd(placementId: Int, data: VASTAdData?) {
            logger.write("aatkitHaveVASTAd: placementId = $placementId")
        }

        override fun aatkitShowingEmpty(placementId: Int) {
            logger.write("aatkitShowingEmpty: placementId = $placementId")
        }

        override fun aatkitObtainedAdRules(fromTheServer: Boolean) {
            logger.write("aatkitUserEarnedIncentive: fromTheServer = $fromTheServer")
        }

        override fun aatkitHaveAdForPlacementWithBannerView(
            placementId: Int,
            bannerView: BannerPlacementLayout?
        ) {
            logger.write("aatkitHaveAdForPlacementWithBannerView: placementId = $placementId")
        }

        override fun aatkitUnknownBundleId() {
            logger.write("aatkitUnknownBundleId")
        }

        override fun aatkitUserEarnedIncentive(placementId: Int, aatKitReward: AATKitReward?) {
            logger.write("aatkitShowingEmpty: placementId = $placementId")
        }

        override fun aatkitResumeAfterAd(placementId: Int) {
            logger.write("aatkitResumeAfterAd: placementId = $placementId")
        }

        // The one delegate event that reaches app code, letting it react when a placement has an
        // ad ready.
        override fun aatkitHaveAd(placementId: Int) {
            logger.write("aatkitHaveAd: placementId = $placementId")
            callback?.onAdAvailable(placementId)
        }

        override fun aatkitNoAd(placementId: Int) {
            logger.write("aatkitNoAd: placementId = $placementId")
        }

        override fun aatkitPauseForAd(placementId: Int) {
            logger.write("aatkitPauseForAd: placementId = $placementId")
        }
    }

    /**
     * The interval is passed to AATKit unchanged, and reloading runs until remove
     * is called for the same id.
     */
    override fun setReloadInterval(placementId: Int, reloadInterval: Int) {
        AATKit.startPlacementAutoReload(placementId, reloadInterval)
    }

    /**
     * Returns the SDK's own view for the placement; callers add it to their layout to show the
     * banner.
     */
    override fun getBannerView(placementId: Int): View = AATKit.getPlacementView(placementId)

    /**
     * Asks the SDK directly each time rather than tracking load state here.
     */
    override fun isLoaded(placementId: Int): Boolean = AATKit.hasAdForPlacement(placementId)

    override fun remove(placementId: Int) {
        AATKit.stopPlacementAutoReload(placementId)
    }

    override fun init(app: Application)  {
        val config = AATKitConfiguration(app)

        with(config) {
            delegate = listener
            // Consent starts as required and withheld, so ads run without consent until
            // AdRuntimeConfigController.setAllowed reconfigures the SDK at runtime.
            isConsentRequired = true
            useGeoLocation = false
            useDebugShake = false
            consent = SimpleConsent(NonIABConsent.WITHHELD)
        }

        // The placements below are created only after the SDK is initialized with this config.
        AATKit.init(config)

        with(StickyPlacements) {
            // The returned ids are stored for callers, which pass them back as placementId to
            // setReloadInterval, isLoaded, getBannerView and remove.
            smallBanner = AATKit.createPlacement("StickySmallBanner", PlacementSize.Banner320x53)
            largeBanner = AATKit.createPlacement("StickyLargeBanner", PlacementSize.Banner300x250)
        }


    }

    override fun onPause(activity: Activity?)  {
        // A null activity is ignored, so no pause or resume reaches AATKit for it.
        activity ?: return
        AATKit.onActivityPause(activity)
    }

    override fun onResume(activity: Activity?)  {
        activity ?: return
        AATKit.onActivityResume(activity)
    }
}
