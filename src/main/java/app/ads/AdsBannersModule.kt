/*
 * Gathers ad and banner entry points behind one holder keyed by NAME, handing each fragment,
 * fragment class and config controller request to the AddapptrFragments, GoogleAdsFragments or
 * BannerFragments helpers. The enablement checks combine class presence with remote feature flags
 * from RemoteConfigRegistry, so callers should test them before asking for a fragment or
 * controller. No method here catches anything, so reflection failures from the Addapptr and Google
 * helpers reach the caller.
 */
package app.ads

import androidx.fragment.app.Fragment
import app.action2.BaseStringListHolder
import app.ads.addapptr.AdConfigController
import app.ads.addapptr.AddapptrFragments
import ads.banners.BannerFragments
import app.ads.google.GoogleAdConfigController
import app.ads.google.GoogleAdsFragments
import app.action.model.Availability
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import java.lang.reflect.InvocationTargetException

class AdsBannersModule: BaseStringListHolder<Availability>() {
    
    val urlType = "url"
    val textType = "text"
    val actionType = "action"

    // Google ads need both the optional module and the remote switch
    fun isGoogleAdsEnabled(): Boolean =
            GoogleAdsFragments.isGoogleConfigPresent() &&
                    RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.GOOGLE_ADS_CONFIGURATION)

    /**
     * Reads only the remote NEW_ADS_CONFIGURATION flag; unlike isGoogleAdsEnabled, it does not
     * check whether any class is present.
     */
    fun isNewAdsEnabled(): Boolean =
            RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.NEW_ADS_CONFIGURATION)

    /**
     * Tests only whether the Addapptr config controller class resolves; no remote flag is
     * consulted.
     */
    fun isAddapptrPresent(): Boolean = AddapptrFragments.isAddapptrConfigPresent()
    
    override val label: String get() = "ads and banners module"

    /**
     * The key comes from the companion NAME constant, so the key and NAME are the same string.
     */
    override val key: String get() = NAME

    /**
     * Built through AddapptrFragments by reflection; it throws if the view class cannot be found
     * or constructed.
     */
    fun createFragment(): Fragment = AddapptrFragments.createSmallFragment()

    fun createLargeFragment(): Fragment = AddapptrFragments.createLargeFragment()

    /**
     * Delegates to BannerFragments; the declared exception lets callers handle a class that cannot
     * be found.
     */
    @Throws(ClassNotFoundException::class)
    fun getClientClass(): Class<Fragment> = BannerFragments.getAdsSmallMainClass()

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    fun createClientFragment(): Fragment = BannerFragments.createAdsSmallMain()

    fun createBannerFragment(): Fragment = BannerFragments.createDashboardMain()

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    /**
     * bannerId is passed unchanged to BannerFragments.createLargeBanner.
     */
    fun createBannerDetailsFragment(bannerId: Long): Fragment = BannerFragments.createLargeBanner(bannerId)

    fun createAdsMain(): Fragment = BannerFragments.createAdsLargeMain()

    fun getAdsMainClass(): Class<Fragment> = BannerFragments.getAdsLargeMainClass()

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    /**
     * campaignType is passed unchanged to createSmallBannerYu.
     */
    fun createCampaignFragment(campaignType: Long): Fragment = BannerFragments.createSmallBannerYu(campaignType)

    /**
     * Returns the controller read from the Google module's INSTANCE field; a missing class throws,
     * so check isGoogleAdsEnabled first.
     */
    fun getGoogleAdConfigController(): GoogleAdConfigController = GoogleAdsFragments.getConfigController()

    fun createLargeGoogleAdFragment(): Fragment = GoogleAdsFragments.createLargeFragment()

    fun createSmallGoogleAdFragment(): Fragment = GoogleAdsFragments.createSmallFragment()

    /**
     * The Addapptr controller is obtained the same way, from its INSTANCE field.
     */
    fun getAdConfigController(): AdConfigController = AddapptrFragments.getAdConfigController()

    companion object {
        // This is the value that key returns.
        const val NAME = "AdsBanners"
    }
}
