/*
 * A dashboard ad slot that swaps a child banner fragment into its container each time the
 * activity-scoped banner view model publishes a new state. Separate view model signals hide the
 * current banner in landscape and report clicks on the container, so the layout must be inflated
 * before these observers are attached.
 */
package pl.lorletix.features.adsbanners.banners.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.advert.AdvertScreen as StatisticsScreenType
import app.action2.FeaturesProvider
import app.advert.ui.AdvertArgs
import app.advert.ui.BannerViewModel
import app.banners.dashboard.DashboardBannerFragment
import app.banners.dashboard.DashboardYuBannerFragment as DashboardCampaignFragment
import app.banner.large.SpicyBannerFragment
import pl.lorletix.features.adsbanners.R
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.setInvisible

@Keep
class AdsDashboardMainFragment : Fragment() {

    /**
     * This is read lazily because requireActivity fails before the fragment is attached. If a
     * BannerViewModel already exists in this activity's store, ViewModelProvider returns that one,
     * and this factory and its screen type go unused.
     */
    private val viewModel: BannerViewModel by lazy {
        ViewModelProvider(requireActivity(), BannerViewModel.BannerViewModelFactory(StatisticsScreenType.ADS_BANNERS_SCREEN)).get(BannerViewModel::class.java)
    }

    /**
     * This looks the container up on every access and gives null once the view is destroyed.
     */
    private val adsContainer
        get() = view?.findViewById<ViewGroup>(R.id.adsContainer)

    private fun replaceAdsFragment(fragment: Fragment) {
        // The child fragment manager ties the banner to this fragment's lifecycle, and replace
        // drops the banner shown before.
        childFragmentManager.beginTransaction()
            .replace(R.id.adsContainer, fragment)
            .commit()
    }

    companion object {
        fun newInstance(): AdsDashboardMainFragment {
            // The bundle stays empty, since the fragment reads no arguments.
            val args = Bundle()
            val fragment = AdsDashboardMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ads, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emitted state builds a fresh banner fragment, and observing through
        // viewLifecycleOwner stops updates once the view is gone.
        viewModel.bannerState.observeValue(viewLifecycleOwner) { arg ->
            val fragment = when (arg) {
                AdvertArgs.NoArgs -> SpicyBannerFragment.newInstance()
                is AdvertArgs.BannerArgs -> DashboardBannerFragment.newInstance(arg.bannerId)
                is AdvertArgs.CampaignArgs -> DashboardCampaignFragment.newInstance(arg.campaignType.value, arg.extraInfo)
                // On error the slot falls back to the payment feature's Google ad fragment, and on
                // an unknown state to its generic large fragment.
                AdvertArgs.ErrorArgs -> FeaturesProvider.paymentFeature.createLargeGoogleAdFragment()
                AdvertArgs.UnknownArgs -> FeaturesProvider.paymentFeature.createLargeFragment()
            }
            replaceAdsFragment(fragment)
        }

        viewModel.visibility.observeValue(viewLifecycleOwner) {
            adsContainer?.let { adsContainer ->
                val view = adsContainer.getChildAt(0) ?: return@observeValue
                // The banner is hidden only when the flag is true and the device is in landscape;
                // a true flag in portrait passes false and keeps it visible.
                view.setInvisible(it && requireContext().isLandscape())
            }
        }


        // Clicks are ignored while the fragment has no context.
        adsContainer?.setOnClickListener { context?.let { viewModel.onBannerShown(it) } }
    }
}
