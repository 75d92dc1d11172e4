package ads.banners

import androidx.fragment.app.Fragment

/**
 * Fragments are created from fully qualified names at runtime, so moving or renaming a target
 * class fails only at runtime, with ClassNotFoundException.
 */
internal object BannerFragments {

    private val adsSmallMainName = "AdsSmallMainFragment"
    private val adsLargeMainName = "AdsLargeMainFragment"
    private val largeBannerName = "LargeBannerFragment"
    private val smallBannerName = "SmallBannerFragment"
    private val smallBannerYuName = "SmallBannerYuFragment"
    private val adsDashboardMainName = "AdsDashboardMainFragment"

    private val adsSmallMainClass = "pl.lorletix.features.adsbanners.banners.small." + adsSmallMainName
    private val adsLargeMainClass = "pl.lorletix.features.adsbanners.banners.large." + adsLargeMainName
    /**
     * Both the large and small packages have a SmallBannerFragment; only the package prefix tells
     * them apart.
     */
    private val smallBannerInLargeClass = "pl.lorletix.features.adsbanners.banners.large." + smallBannerName
    private val smallBannerInSmallClass = "pl.lorletix.features.adsbanners.banners.small." + smallBannerName
    private val smallBannerYuClass = "pl.lorletix.features.adsbanners.banners.small." + smallBannerYuName
    private val dashboardMainClass = "pl.lorletix.features.adsbanners.banners.dashboard." + adsDashboardMainName

    /**
     * The target needs a public no-argument constructor, or getConstructor throws
     * NoSuchMethodException.
     */
    fun createDashboardMain() = Class.forName(dashboardMainClass).getConstructor().newInstance() as Fragment

    fun createLargeBanner(bannerId: Long) =
        Class.forName("pl.lorletix.features.adsbanners.banners.large." + largeBannerName)
            .getConstructor(Long::class.java).newInstance(bannerId) as Fragment

    /**
     * The cast to Class<Fragment> is unchecked, so nothing here confirms the class extends
     * Fragment.
     */
    fun getAdsLargeMainClass() = Class.forName(adsLargeMainClass) as Class<Fragment>

    fun createSmallBanner(bannerId: Long) =
        Class.forName(smallBannerInSmallClass).getConstructor(Long::class.java).newInstance(bannerId) as Fragment

    fun createAdsLargeMain() = Class.forName(adsLargeMainClass).getConstructor().newInstance() as Fragment

    fun createAdsSmallMain() = Class.forName(adsSmallMainClass).getConstructor().newInstance() as Fragment

    fun getAdsSmallMainClass() = Class.forName(adsSmallMainClass) as Class<Fragment>

    fun createSmallBannerYu(campaignType: Long) =
        Class.forName(smallBannerYuClass).getConstructor(Long::class.java).newInstance(campaignType) as Fragment

}
