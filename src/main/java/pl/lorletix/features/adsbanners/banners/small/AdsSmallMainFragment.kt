/*
 * Shows a small advert slot whose content comes from an activity-scoped BannerViewModel for the
 * map screen. Each new banner state is mapped to a child fragment that replaces whatever sits in
 * adsContainer, and the visibility stream toggles that container's first child. Both observers are
 * bound to the view lifecycle, so they run only after onCreateView has inflated the layout that
 * holds adsContainer.
 */
package pl.lorletix.features.adsbanners.banners.small

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.action2.FeaturesProvider
import app.advert.AdvertScreen as StatisticsScreenType
import app.advert.ui.AdvertArgs
import app.advert.ui.BannerViewModel
import app.banner.fragment.SmallBannerFragment
import app.banner.fragment.SmallBannerFragment2
import app.banner.fragment.SpicyAdFragment
import pl.lorletix.features.adsbanners.R
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.setInvisible

@Keep
class AdsSmallMainFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment in that activity asking for BannerViewModel gets
     * one shared instance; lazy delays creation until first use in onViewCreated, when the
     * activity is attached.
     */
    private val viewModel: BannerViewModel by lazy {
        ViewModelProvider(requireActivity(), BannerViewModel.BannerViewModelFactory(StatisticsScreenType.MAP_SCREEN))
            .get(BannerViewModel::class.java)
    }

    private val adsContainer: ViewGroup?
        get() = view?.findViewById(R.id.adsContainer)

    /**
     * Using replace keeps at most one ad fragment in the container after each committed
     * transaction.
     */
    private fun replaceAdsFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.adsContainer, fragment)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ads, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bannerState.observeValue(viewLifecycleOwner) {
            when (it) {
                is AdvertArgs.BannerArgs -> SmallBannerFragment.newInstance(it.bannerId)
                is AdvertArgs.CampaignArgs -> SmallBannerFragment2.newInstance(it.campaignType.value, it.extraInfo)
                AdvertArgs.NoArgs -> SpicyAdFragment.newInstance()
                AdvertArgs.UnknownArgs -> FeaturesProvider.paymentFeature.createFragment()
                AdvertArgs.ErrorArgs -> FeaturesProvider.paymentFeature.createSmallGoogleAdFragment()
            }.also(::replaceAdsFragment)
        }
        viewModel.visibility.observeValue(viewLifecycleOwner) { shouldBeVisible ->
            adsContainer?.getChildAt(0)?.also { fragmentContainer ->
                val isInvisible = shouldBeVisible && requireContext().isLandscape()
                fragmentContainer.setInvisible(isInvisible)
            }
        }

        adsContainer?.let {
            it.setOnClickListener {
                // A click reports the banner as shown, and is skipped when the fragment is
                // detached and context is null.
                context?.let(viewModel::onBannerShown)
            }
        }
    }

    companion object {
        fun newInstance(): AdsSmallMainFragment = AdsSmallMainFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
